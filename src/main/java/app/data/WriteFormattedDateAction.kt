package app.data

import androidx.datastore.preferences.core.MutablePreferences
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Preferences edit that stores the given date as formatted text.
 */
internal class WriteFormattedDateAction(
    private val dateTime: LocalDate
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // Uses the ISO_LOCAL_DATE format that DateTimeFlow passes to LocalDate.parse; changing one requires changing
        // the other.
        mutablePreferences[PreferencesStore.onboardingTutorialKey] = dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
