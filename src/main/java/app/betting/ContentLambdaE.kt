/*
 * Captures one showTitleBlock call, including its width and its defaults mask, so that invoking
 * this object with a Composer repeats that call.
 */
package app.betting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.jalvedor.BetStyle

// Recomposition entry: re-runs showTitleBlock with the captured arguments.
class ContentLambdaE(
    val modifier: Modifier,
    val style: BetStyle,
    val width: Float,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Width and defaults pass through as captured, and only the changed word is adjusted.
        BettingSlipComponents.showTitleBlock(modifier, style, width, composer, updateChangedFlags(changed or 1), defaults)
    }
}
