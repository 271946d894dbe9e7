package app.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored date; when none can be read, the current date is stored and emitted.
 */
internal class DateTimeFlow(
    private val upstream: Flow<Preferences>,
    private val store: PreferencesStore
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect { preference ->
            val stringValue = preference[PreferencesStore.onboardingTutorialKey]
            // The ?: branch runs when the key is missing or LocalDate.parse returns null.
            val dateTime = (stringValue?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) })
                ?: LocalDate.now().also { date ->
                    store.dataStore.edit(WriteFormattedDateAction(date))
                }
            // Reached only after edit has returned, so any new value is already stored.
            collector.emit(dateTime)
        }
    }
}
