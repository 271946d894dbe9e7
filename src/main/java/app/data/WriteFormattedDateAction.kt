package app.data

import androidx.datastore.preferences.core.MutablePreferences
import h90.g_2
import org.threeten.bp.format.DateTimeFormatter

/**
 * Preferences edit that stores the given date as formatted text.
 */
internal class WriteFormattedDateAction(
    private val dateTime: g_2
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // Uses the ISO_LOCAL_DATE format that DateTimeFlow passes to g_2.Q; changing one requires changing
        // the other.
        mutablePreferences[PreferencesStore.onboardingTutorialKey] = dateTime.C(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
