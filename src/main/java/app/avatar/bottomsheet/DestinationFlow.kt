package app.avatar.bottomsheet

import com.ramcosta.composedestinations.spec.DestinationSpec as TypedDestination

/**
 * Passes each source value downstream as a TypedDestination, with no filtering or buffering.
 */
class DestinationFlow(
    private val source: t70.n1_2<v50.b_2<*>?>,
) : t70.g_2<TypedDestination<*>> {
    override suspend fun collect(collector: t70.h_2<TypedDestination<*>>) =
        source.collect(DestinationFlowCollector(collector))

    class DestinationFlowCollector(
        private val downstream: t70.h_2<TypedDestination<*>>,
    ) : t70.h_2<v50.b_2<*>?> {
        // Every upstream value must be a non-null TypedDestination. Otherwise the cast throws and
        // collection ends.
        override suspend fun emit(value: v50.b_2<*>?) =
            downstream.emit(
                value as TypedDestination<*>,
            )
    }
}
