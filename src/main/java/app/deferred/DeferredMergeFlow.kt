package app.deferred

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * A [Flow] that merges each deferred JSON payload into the response built so far and emits
 * the parsed result. Payloads that leave the merged response empty emit nothing.
 */
class DeferredMergeFlow(
    private val upstream: Flow<e90.j_2>,
    private val adapters: i9.b0_2,
    private val operation: i9.q_2<*>,
    private val mergedRef: Ref.ObjectRef<q9.d_2?>,
) : Flow<i9.g_2<*>> {
    override suspend fun collect(collector: FlowCollector<i9.g_2<*>>) {
        // Every collection shares mergedRef, so a later collect keeps merging into the same state
        // instead of starting fresh.
        upstream.collect(DeferredMergeCollector(collector, adapters, operation, mergedRef))
    }

    class DeferredMergeCollector(
        private val collector: FlowCollector<i9.g_2<*>>,
        private val adapters: i9.b0_2,
        private val operation: i9.q_2<*>,
        private val mergedRef: Ref.ObjectRef<q9.d_2?>,
    ) : FlowCollector<e90.j_2> {
        override suspend fun emit(value: e90.j_2) {
            // The merger is created lazily on the first payload and shared by all later ones.
            if (mergedRef.element == null) {
                mergedRef.element = q9.d_2()
            }
            val merger = mergedRef.element!!
            val map = merger.b(m9.a_2.a(m9.d_2(value)) as Map<String, Any?>)
            val mergedIds = merger.d
            // The result is marked final only once merger.e is false.
            val isLast = !merger.e
            // While merger.f is true no result is built, so this payload emits nothing.
            val mergedResult: i9.g_2<*>? = if (merger.f) {
                null
            } else {
                val builder = i9.c0_2.a(
                    i9.a_2.a(operation, mergedIds),
                    adapters,
                    m9.j_2(emptyList(), map),
                ).a()
                // The flag must be set before builder.a() builds the result.
                builder.g = isLast
                builder.a()
            }
            if (mergedResult != null) {
                collector.emit(mergedResult)
            }
        }
    }
}
