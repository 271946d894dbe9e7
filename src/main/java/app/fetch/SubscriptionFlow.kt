/*
 * Turns a nullable upstream flow into a non-null flow for CachedFetcher's observed mode.
 */
package app.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionFlow<T>(private val upstream: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            // Nulls, like the empty initial cache, are skipped.
            it?.let {
                collector.emit(it)
            }
        }
    }
}
