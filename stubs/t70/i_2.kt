// Stand-in for the obfuscated kotlinx-coroutines flow operators (j = distinctUntilChanged, n and s = first).
package t70

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object i_2 {
    @JvmStatic fun <T> j(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    @JvmStatic suspend fun <T> n(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun <T> s(flow: Flow<T>): T = flow.first()
}
