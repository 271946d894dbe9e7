/*
 * Captures the arguments of one showCoinLabel call, so that Compose can later invoke this object
 * with a new Composer and repeat that call.
 */
package app.betting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.actions.BettingActions
import app.jalvedor.JalveDorState

// Recomposition entry: re-runs showCoinLabel with the captured arguments.
class ContentLambdaB(
    val modifier: Modifier,
    val state: JalveDorState,
    val callbacks: BettingActions,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit is set in the changed word before it is passed on, while defaults is
        // passed through unchanged.
        BettingSlipComponents.showCoinLabel(modifier, state, callbacks, composer, updateChangedFlags(changed or 1), defaults)
    }
}
