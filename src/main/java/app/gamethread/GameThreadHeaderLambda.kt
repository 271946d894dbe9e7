/*
 * Draws ButtonComponents.actionButton with the captured modifier, title, click handler and flags.
 * The Int argument is ignored, and only the composer is passed through.
 */
package app.gamethread

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class GameThreadHeaderLambda(
    private val modifier: Modifier,
    private val title: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        ButtonComponents.actionButton(
            modifier = modifier,
            title = title,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            flags = flags,
        )
    }
}
