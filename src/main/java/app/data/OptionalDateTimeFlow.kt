/*
 * Maps each Preferences emission to the selvaTiaHomeSeenKey text parsed as ISO_LOCAL_DATE,
 * emitting null when the key is absent and never writing a default.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionalDateTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect { preference ->
            val stringValue = preference[PreferencesStore.selvaTiaHomeSeenKey]
            // Stored text that is not a valid ISO date makes LocalDate.parse throw, which ends
            // collection.
            collector.emit(
                stringValue?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
            )
        }
    }
}
