/*
 * Captures one showToggle call's modifier, style, enabled flag and changed word, so that invoking
 * this object with a Composer repeats that call.
 */
package app.betting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.jalvedor.BetStyle

// Recomposition entry: re-runs showToggle with the captured arguments.
class ContentLambdaC(
    val modifier: Modifier,
    val style: BetStyle,
    val enabled: Boolean,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Only the changed word is passed, with its lowest bit set first.
        BettingSlipComponents.showToggle(modifier, style, enabled, composer, updateChangedFlags(changed or 1))
    }
}
