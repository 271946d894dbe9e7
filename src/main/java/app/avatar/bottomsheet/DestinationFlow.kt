/*
 * Re-exposes a StateFlow of nullable v50.b_2 values as a Flow of destination specs. Each collector
 * is wrapped in DestinationFlowCollector, which casts every value before passing it downstream.
 */
package app.avatar.bottomsheet

import com.ramcosta.composedestinations.spec.DestinationSpec as TypedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DestinationFlow(
    private val source: StateFlow<v50.b_2<*>?>,
) : Flow<TypedDestination<*>> {
    /**
     * A StateFlow never completes, so this collection ends only when the collecting coroutine is
     * cancelled or the cast throws.
     */
    override suspend fun collect(collector: FlowCollector<TypedDestination<*>>) =
        source.collect(DestinationFlowCollector(collector))

    class DestinationFlowCollector(
        private val downstream: FlowCollector<TypedDestination<*>>,
    ) : FlowCollector<v50.b_2<*>?> {
        // Every emitted value must be a non-null DestinationSpec. Any other value ends collection
        // with an exception.
        override suspend fun emit(value: v50.b_2<*>?) =
            downstream.emit(
                value as TypedDestination<*>,
            )
    }
}
