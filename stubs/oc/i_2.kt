// Stands in for kotlinx.coroutines' Flow under its obfuscated name (oc.i_2), with collect under its short name e;
// hands on to the wrapped flow.
package oc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class i_2<T>(private val flow: Flow<T>) {
    suspend fun e(collector: FlowCollector<T>) = flow.collect(collector)
}
