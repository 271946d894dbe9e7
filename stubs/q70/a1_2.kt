// Stand-in for the obfuscated kotlinx-coroutines Dispatchers (a = Default, b = IO); hands on to kotlinx.coroutines.
package q70

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object a1_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
