// Stand-in for the obfuscated kotlinx-coroutines onEach flow: runs action on each upstream value, then passes it on.
package t70

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class c1_2<T>(action: suspend (T) -> Unit, upstream: Flow<T>) : Flow<T> by upstream.onEach(action)
