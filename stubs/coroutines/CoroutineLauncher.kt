// Stand-in for kotlinx.coroutines builders and scope helpers under the readable names the files import
// (CoroutineLauncher.launch / withContext, ScopeUtils.isActive / cancel); hands on to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

object ScopeUtils {
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
