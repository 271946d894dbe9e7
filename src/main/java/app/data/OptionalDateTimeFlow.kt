package app.data

import androidx.datastore.preferences.core.Preferences
import h90.g_2
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionalDateTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<g_2?> {
    override suspend fun collect(collector: FlowCollector<g_2?>) {
        upstream.collect { preference ->
            val stringValue = preference[PreferencesStore.selvaTiaHomeSeenKey]
            // Unlike DateTimeFlow, a missing key emits null and nothing is written back.
            collector.emit(
                stringValue?.let { g_2.Q(it, DateTimeFormatter.ISO_LOCAL_DATE) }
            )
        }
    }
}
