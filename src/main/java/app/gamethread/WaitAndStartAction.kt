/*
 * Jumps the list to its first item without animation when run as a coroutine body. The scope
 * argument is unused.
 */
package app.gamethread

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class WaitAndStartAction(private val controller: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.scrollToItem(index = 0)
    }
}
