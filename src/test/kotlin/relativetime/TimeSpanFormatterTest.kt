/*
 * Checks how the countdown text is built from a fixed start time to various end times: the two
 * largest units, or the largest alone, or nothing once the end has passed.
 */
package relativetime

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

/** The time left shown on the pass and season countdowns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeSpanFormatterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val start = LocalDateTime.of(2024, 5, 27, 12, 0)

    /**
     * The start time is fixed, so each case differs only by the offset added to it.
     */
    private fun left(end: LocalDateTime) = TimeSpanFormatter.formatDuration(context, start, end)

    @Test
    fun showsTheLargestUnitWithTheNextOneDownOrAloneWhenThatIsZero() {
        // One day, two hours and three minutes shows two units, so the minutes are dropped.
        assertEquals("1d 2h", left(start.plusDays(1).plusHours(2).plusMinutes(3)))
        assertEquals("1min 5s", left(start.plusSeconds(65)))
        // The hours are zero here, so only the day is shown even though five minutes remain.
        assertEquals("1d", left(start.plusDays(1).plusMinutes(5)))
    }

    @Test
    fun anEndAlreadyPassedShowsNothing() {
        assertEquals("", left(start.minusSeconds(1)))
    }
}
