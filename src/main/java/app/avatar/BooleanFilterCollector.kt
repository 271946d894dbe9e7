/*
 * Passes on only non-null Boolean values to the wrapped collector and drops nulls.
 */
package app.avatar

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any non-null value that is not a Boolean makes this cast throw instead of being skipped.
        val typed = value as Boolean?

        if (typed != null) {
            upstream.emit(typed)
        }
    }
}
