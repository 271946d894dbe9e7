// Stand-ins for the obfuscated kotlinx-coroutines flow types (g = Flow, h = FlowCollector, m/n = StateFlow, p/z = MutableStateFlow).
package t70

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias h_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias m1_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias n1_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias p1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias z1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
