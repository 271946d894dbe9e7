// Stand-in for the obfuscated kotlinx-coroutines withTimeoutOrNull.
package q70

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

object w2_2 {
    @JvmStatic suspend fun <T> b(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)
}
