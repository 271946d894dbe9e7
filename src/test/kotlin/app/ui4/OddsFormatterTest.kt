package app.ui4

import odds.OddFormat
import org.junit.Assert.assertEquals
import org.junit.Test

/** The odd labels in each format the settings screen offers. */
class OddsFormatterTest {
    @Test
    fun theSettingsScreenExamplesForOneFifty() {
        // the samples OddFormatScreens shows next to each choice
        assertEquals("x1.50", OddsFormatter.format(1.5, OddFormat.Selmenix))
        assertEquals("1.50", OddsFormatter.format(1.5, OddFormat.Default))
        assertEquals("1/2", OddsFormatter.format(1.5, OddFormat.Fractional))
        assertEquals("-200", OddsFormatter.format(1.5, OddFormat.American))
    }

    @Test
    fun underdogsGetAPlusAndAReducedFraction() {
        assertEquals("+150", OddsFormatter.format(2.5, OddFormat.American))
        assertEquals("3/2", OddsFormatter.format(2.5, OddFormat.Fractional))
        assertEquals("+100", OddsFormatter.format(2.0, OddFormat.American))
    }
}
