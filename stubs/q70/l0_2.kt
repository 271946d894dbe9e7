// Stand-in for the obfuscated kotlinx-coroutines scope factory (b = MainScope()).
package q70

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object l0_2 {
    @JvmStatic fun b(): CoroutineScope = MainScope()
}
