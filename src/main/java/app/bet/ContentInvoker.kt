/*
 * Holds a BoxScope, a Float-taking composable and a GameSelection swipe state together, so that a
 * later invoke call can compose SheetContent.
 */
package app.bet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

// Re-runs SheetContent with the arguments it captured.
@OptIn(ExperimentalMaterialApi::class)
class ContentInvoker(
    val scope: BoxScope,
    val content: @Composable (Float) -> Unit,
    val state: SwipeableState<GameSelection>
) {
    /**
     * This can only be called from composable code.
     */
    @Composable
    operator fun invoke() {
        scope.SheetContent(content, state)
    }
}
