// Stand-in for the obfuscated kotlinx-coroutines GlobalScope (a = the instance); hands on to GlobalScope.
package q70

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@OptIn(DelicateCoroutinesApi::class)
object n1_2 : CoroutineScope by GlobalScope {
    @JvmStatic val a: n1_2 get() = this
}
