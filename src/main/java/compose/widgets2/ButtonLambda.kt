/*
 * Calls SelectableButton again with the arguments captured at construction, so every invocation
 * redraws the same button.
 */
package compose.widgets2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import interaction.ClickableInteractionSource

class ButtonLambda(
    val changed: Int,
    val changedDefault: Int,
    val containerColor: Long,
    val contentColor: Long,
    val shape: ClickableInteractionSource,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val label: @Composable (() -> Unit),
    val icon: @Composable (() -> Unit)?,
    val enabled: Boolean,
    val selected: Boolean
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
       // Ignores the incoming flags: it sets the lowest bit of the captured changed value, passes
       // that through updateChangedFlags, and passes changedDefault unchanged.
       SelectableButton(updateChangedFlags(changed or 1), changedDefault, containerColor, contentColor, shape, composer, modifier, onClick, label, icon, enabled, selected)
    }

}
