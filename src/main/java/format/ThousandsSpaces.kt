package format

import java.util.Locale

/** The number with its thousands grouped by spaces, e.g. 1234567 gives "1 234 567". */
fun Int.withThousandsSpaces(): String = String.format(Locale.US, "%,d", this).replace(',', ' ')
