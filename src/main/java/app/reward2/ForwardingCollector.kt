/*
 * Passes every value collected from a flow on into the given shared flow.
 */
package app.reward2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ForwardingCollector<T>(
    private val target: MutableSharedFlow<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        target.emit(value)
    }
}
