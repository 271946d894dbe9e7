// Stand-ins for the obfuscated kotlinx-coroutines CoroutineDispatcher type (b_2 and c_2); hands on to kotlinx.coroutines.
package x70

typealias b_2 = kotlinx.coroutines.CoroutineDispatcher

typealias c_2 = kotlinx.coroutines.CoroutineDispatcher
