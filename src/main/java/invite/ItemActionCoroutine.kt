/*
 * Suspend block that animates the given pager to a fixed page index, used as a coroutine launch
 * body.
 */
package invite

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ItemActionCoroutine(
    private val state: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        state.animateScrollToPage(index)
    }
}
