/*
 * Extension helpers turn numbers into display strings: locale-grouped counts, short forms with a K
 * or M suffix, signs, two-digit padding and ICU ordinals. Small helpers also parse strings and
 * default nulls. The short forms replace a comma decimal mark with a dot.
 */
package app.ui4

import android.icu.text.DecimalFormat
import android.icu.text.MessageFormat
import h90.f_2
import h90.h_2
import h90.r_2
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

fun Int.formatInt(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    return formatter.format(this)
}

fun Long.formatLong(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    return formatter.format(this)
}

fun Int.formatThousandsDecimal(): String {
    // Values under four digits stay plain, while 1234 becomes 1.234 and 12345 becomes 12.345.
    val result = if (this < 1000 && this > -1000) {
        this.toString()
    } else {
        val value = this / 1000f
        String.format("%.03f", value).replace(",", ".")
    }

    return result
}

/**
 * Integer division truncates: 1999 gives 1K, and -2500 gives -2K.
 */
fun Int.formatCountShort(): String {
    return if (this < 1000 && this > -1000) {
        this.toString()
    } else {
        "${this / 1000}K"
    }
}

/**
 * 2,500,000 gives 2M, while 999,999 stays grouped in full.
 */
fun Long.formatCompactCount(): String {
    val count = this / 1000000L;
    return if (this >= 1000000) {
        count.formatLong() + "M"
    } else {
        this.formatLong()
    }
}

/**
 * Rounding down keeps one decimal: 1999 gives 1.9K, and 1000 gives 1.0K.
 */
fun Int.formatKiloOneDecimal(): String {
    val decimalFormat = DecimalFormat("0.0")
    decimalFormat.roundingMode = RoundingMode.DOWN.ordinal

    return if (this < 1000 && this > -1000) {
        this.toString()
    } else {
        (decimalFormat.format(this / 1000.0).replace(",", ".")) + "K"
    }
}

fun Int.formatSigned(): String {
    if (this > 0) {
        return "+$this"
    }
    return this.toString()
}

/**
 * The trailing zero is dropped: 1000 gives 1K, and 1250 gives 1.2K.
 */
fun Int.formatKiloTruncated(): String {
    val decimalFormat = DecimalFormat("0.#")
    decimalFormat.roundingMode = RoundingMode.DOWN.ordinal

    return if (this < 1000 && this > -1000) {
        this.toString()
    } else {
        (decimalFormat.format(this / 1000.0).replace(",", ".")) + "K"
    }
}

/**
 * 5 gives 05, and values with two or more digits print in full.
 */
fun Long.formatTwoDigits(): String {
    return String.format("%02d", this)
}

fun Long?.unboxOrZero(): Long {
    return this ?: 0L
}

fun String.parseIntOrDefault(defaultValue: Int): Int {
    return runCatching { toInt() }.getOrElse { defaultValue }
}

fun Int.formatOrdinal(): String {
    return MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(this))
}

/**
 * Null and zero both render as a dash.
 */
fun Int?.formatOrdinalOrDash(): String {
    return if (this == null || this == 0) {
        "-"
    } else {
        MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(this))
    }
}

/**
 * Keeps only the suffix letters; for example, 21st in English gives st.
 */
fun Int.formatOrdinalNumber(): String {
    val ordinalString = MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(this))
    return ordinalString.replace(this.toString(), "").replace(Regex("[^A-Za-z]"), "")
}


/**
 * Divides the value by 10000 before passing it on.
 */
fun Long.toZonedDateTime(): h_2 {
    return h_2.N(f_2.s(this / 10000L), r_2.u())
}

/** A count for the plural texts, grouped as the locale does it (the same as [formatInt]). */
fun formatCount(count: Int): String = count.formatInt()
