package app.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import h90.g_2
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored date; when none can be read, the current date is stored and emitted.
 */
internal class DateTimeFlow(
    private val upstream: Flow<Preferences>,
    private val store: PreferencesStore
) : Flow<g_2?> {
    override suspend fun collect(collector: FlowCollector<g_2?>) {
        upstream.collect { preference ->
            val stringValue = preference[PreferencesStore.onboardingTutorialKey]
            // The ?: branch runs when the key is missing or g_2.Q returns null.
            val dateTime = (stringValue?.let { g_2.Q(it, DateTimeFormatter.ISO_LOCAL_DATE) })
                ?: g_2.M().also { date ->
                    store.dataStore.edit(WriteFormattedDateAction(date))
                }
            // Reached only after edit has returned, so any new value is already stored.
            collector.emit(dateTime)
        }
    }
}
