/*
 * Exposes cached state as a non-null flow when CachedFetcher does not observe, so collecting never
 * fetches and nothing arrives until a value is set.
 */
package app.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ValueFlow<T>(private val upstream: MutableStateFlow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            it?.let {
                collector.emit(it)
            }
        }
    }
}
