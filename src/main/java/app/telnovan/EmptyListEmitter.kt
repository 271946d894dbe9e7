/*
 * Emits a single empty list to the given collector when invoked.
 */
package app.telnovan

import kotlinx.coroutines.flow.FlowCollector

class EmptyListEmitter {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>) {
        collector.emit(emptyList())
    }
}
