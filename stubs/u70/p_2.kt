// Stand-in for the obfuscated kotlinx.coroutines combine internals (a = combineInternal(arrayFactory, transform,
// collector, flows)); hands on to kotlinx.coroutines.flow.combineTransform.
package u70

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

object p_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> a(
        arrayFactory: () -> Array<Any?>,
        transform: suspend (FlowCollector<R>, Array<Any?>) -> Unit,
        collector: FlowCollector<R>,
        flows: Array<out Flow<*>>,
    ) {
        collector.emitAll(combineTransform(flows.map { it as Flow<Any?> }) { values ->
            transform(this, values.copyInto(arrayFactory()))
        })
    }
}
