/*
 * Captures a modifier and a flag so that calling the instance like a composable function renders
 * CollapseBackground with showRoundsLabel as enabled.
 */
package games.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HeaderContentLambda(
    private val modifier: Modifier,
    private val showRoundsLabel: Boolean,
) {
    @Composable
    operator fun invoke() = CollapseBackground(
        modifier = modifier,
        enabled = showRoundsLabel,
    )
}
