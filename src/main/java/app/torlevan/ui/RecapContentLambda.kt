/*
 * Captures a modifier, the screen state, a visibility flag and a color list, and composes
 * ExpandableList with them in that order whenever invoked.
 */
package app.torlevan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class RecapContentLambda(
    private val modifier: Modifier,
    private val state: TorleVanUiState,
    private val isVisible: Boolean,
    private val items: List<Color>
) {
    @Composable
    operator fun invoke() {
        ExpandableList(
            modifier,
            state,
            isVisible,
            items
        )
    }
}
