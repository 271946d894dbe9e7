package app.data

import org.threeten.bp.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultDateTimeFlow(
    private val upstream: DateTimeFlow
) : Flow<LocalDate> {
    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        // Replaces a null from DateTimeFlow with LocalDate.now(), so collectors never receive null.
        upstream.collect { preference ->
            collector.emit(
                preference ?: LocalDate.now()
            )
        }
    }
}
