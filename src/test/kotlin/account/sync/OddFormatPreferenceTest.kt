/*
 * Checks the odds-format preference of SharedPrefsStore. Its flow starts at Selmenix and changes
 * at once on setOddFormat. A second store built on the same preferences reads the saved choice, as
 * after a restart.
 */
package account.sync

import android.content.Context
import com.selmenix.data.managers.SharedPrefs
import kotlinx.serialization.json.Json
import odds.OddFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The odds format picked in the settings: the screens see it at once and it outlives the process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OddFormatPreferenceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new store over the same Robolectric preferences, so a fresh store knows
     * only what was persisted.
     */
    private fun store() = SharedPrefsStore(context, Json, SharedPrefs(context, Json))

    @Test
    fun aChosenFormatReachesTheScreensAndIsReadBackAfterARestart() {
        val store = store()
        assertEquals(OddFormat.Selmenix, store.preferenceFlow.value)
        store.setOddFormat(OddFormat.Fractional)
        assertEquals(OddFormat.Fractional, store.preferenceFlow.value)
        assertEquals(OddFormat.Fractional, store().preferenceFlow.value)
    }

    @Test
    fun aStoredNameOfNoFormatReadsAsSelmenix() {
        // The raw preference is written under the store's key with a name that matches no
        // OddFormat, so reading it has to fall back to the default.
        SharedPrefs(context, Json).setPref("SELMENIX_ODD_TYPE", "Asian")
        assertEquals(OddFormat.Selmenix, store().preferenceFlow.value)
    }
}
