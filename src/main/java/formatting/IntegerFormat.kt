package formatting

import app.ui4.formatInt
import app.ui4.formatKiloTruncated

/** app.ui4.formatInt in the call form the shop, league and reward screens use: formatInteger(count). */
fun formatInteger(value: Int): String = value.formatInt()

/** app.ui4.formatInt for the counts and scores the views show, of any integer type. */
fun formatNumber(value: Number): String = value.toInt().formatInt()

/** app.ui4.formatKiloTruncated in the call form the recap screen uses. */
fun formatKiloTruncated(number: Int): String = number.formatKiloTruncated()

/** app.ui4.formatInt in the receiver form the weekly recap card uses: rank.format(). */
fun Int.format(): String = formatInt()
