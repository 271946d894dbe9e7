// Stand-in for the obfuscated kotlinx-coroutines onSubscription flow: runs action as each collector subscribes.
package t70

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

class d2_2(private val upstream: SharedFlow<*>, private val action: suspend (FlowCollector<Any?>) -> Unit) : Flow<Nothing> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Nothing>) {
        (upstream as SharedFlow<Any?>).onSubscription { action(this) }.collect(collector as FlowCollector<Any?>)
    }
}
