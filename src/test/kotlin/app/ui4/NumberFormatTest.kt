/*
 * Pins the output of the number-formatting extensions under a French default locale. The locale is
 * set before each test and restored after it, so any separator that follows the locale instead of
 * the formatter's own rule shows up as a failure.
 */
package app.ui4

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The number labels of coins, points and counts. */
class NumberFormatTest {
    /**
     * Captured when the test instance is created, before frenchLocale runs, so restore puts back
     * the locale that was in place before.
     */
    private val saved = Locale.getDefault()

    @Before
    fun frenchLocale() = Locale.setDefault(Locale.FRANCE)

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun thousandsAreShortenedOnlyFromAThousandOnAndAlwaysWithADot() {
        // Values under a thousand stay unshortened, sign included.
        assertEquals("999", 999.formatThousandsDecimal())
        assertEquals("-999", (-999).formatThousandsDecimal())
        // Under Locale.FRANCE the grouping separator is not a dot, so "1.234" shows that the dot
        // comes from the formatter.
        assertEquals("1.234", 1234.formatThousandsDecimal())
        assertEquals("-1.500", (-1500).formatThousandsDecimal())
    }

    @Test
    fun shortCountsTruncateToWholeThousands() {
        assertEquals("999", 999.formatCountShort())
        // 1999 truncates to 1K, not 2K, and -2500 truncates toward zero to -2K.
        assertEquals("1K", 1999.formatCountShort())
        assertEquals("-2K", (-2500).formatCountShort())
    }

    @Test
    fun kiloLabelsRoundDownAndUseADot() {
        // 1999 gives 1.9K, not 2.0K, because the decimal is cut rather than rounded.
        assertEquals("1.9K", 1999.formatKiloOneDecimal())
        assertEquals("1.0K", 1000.formatKiloOneDecimal())
        // formatKiloTruncated drops a zero decimal (1K), keeps a non-zero one (1.2K), and leaves
        // values under 1000 as plain numbers.
        assertEquals("1K", 1000.formatKiloTruncated())
        assertEquals("1.2K", 1250.formatKiloTruncated())
        assertEquals("999", 999.formatKiloTruncated())
    }

    @Test
    fun compactCountsSwitchToMillionsAtOneMillion() {
        // Switched to US here, so the comma grouping expected below follows this locale; restore
        // still runs afterwards.
        Locale.setDefault(Locale.US)
        assertEquals("999,999", 999_999L.formatCompactCount())
        assertEquals("2M", 2_500_000L.formatCompactCount())
        // Unlike 2_500_000, the negative value is not compacted and is shown in full with
        // grouping.
        assertEquals("-2,500,000", (-2_500_000L).formatCompactCount())
    }

    @Test
    fun onlyPositiveValuesGetAPlusSign() {
        assertEquals("+3", 3.formatSigned())
        // Zero gets no sign at all.
        assertEquals("0", 0.formatSigned())
        assertEquals("-3", (-3).formatSigned())
    }

    @Test
    fun unparsableTextGivesTheDefault() {
        assertEquals(12, "12".parseIntOrDefault(0))
        assertEquals(7, "".parseIntOrDefault(7))
        // Empty text and a value beyond Int range both fall back to the given default.
        assertEquals(7, "99999999999".parseIntOrDefault(7))
    }
}
