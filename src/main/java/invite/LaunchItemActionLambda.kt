/*
 * Click callback that starts ItemActionCoroutine in the given scope, so the suspending page
 * animation runs outside the click handler.
 */
package invite

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchItemActionLambda(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            block = ItemActionCoroutine(state, index),
        )
    }
}
