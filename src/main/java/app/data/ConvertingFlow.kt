/*
 * Adapts a flow of untyped values into a flow of LocalDate by wrapping each downstream collector
 * in a casting collector.
 */
package app.data

import org.threeten.bp.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that casts every value of the upstream flow to [LocalDate].
 */
class ConvertingFlow(
    upstream: UpstreamFlow,
) : Flow<LocalDate> {

    /**
     * Stored as Flow<*> so collect can hand it a collector typed for Any?.
     */
    private val upstream: Flow<*> = upstream

    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        upstream.collect(ConvertingCollector<Any?>(collector))
    }

    class ConvertingCollector<T>(
        private val collector: FlowCollector<LocalDate>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A value that is not a LocalDate, or null, makes this cast throw, propagating out
            // through the upstream collect.
            collector.emit(value as LocalDate)
        }
    }
}
