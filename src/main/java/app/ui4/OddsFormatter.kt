package app.ui4

import java.util.Locale
import kotlin.math.roundToLong
import odds.OddFormat

/**
 * Writes a decimal odd in the user's [OddFormat]; 1.5 gives "x1.50" (Selmenix), "1.50" (decimal),
 * "1/2" (fractional, the profit per stake, in hundredths at most) and "-200" (American).
 */
object OddsFormatter {
    fun format(odd: Double, format: OddFormat): String = when (format) {
        OddFormat.Selmenix -> "x" + decimal(odd)
        OddFormat.Default -> decimal(odd)
        OddFormat.Fractional -> fractional(odd)
        OddFormat.American -> american(odd)
    }

    private fun decimal(odd: Double): String = String.format(Locale.ROOT, "%.2f", odd)

    private fun fractional(odd: Double): String {
        val numerator = ((odd - 1) * 100).roundToLong()
        if (numerator <= 0) return "0/1"
        val divisor = gcd(numerator, 100)
        return "${numerator / divisor}/${100 / divisor}"
    }

    // Favourites (under 2.0) show the stake needed to win 100, underdogs the win on a 100 stake.
    private fun american(odd: Double): String = when {
        odd <= 1.0 -> "0"
        odd >= 2.0 -> "+" + ((odd - 1) * 100).roundToLong()
        else -> "-" + (100 / (odd - 1)).roundToLong()
    }

    private tailrec fun gcd(a: Long, b: Long): Long = if (b == 0L) a else gcd(b, a % b)
}
