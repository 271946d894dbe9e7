/*
 * Wraps a WeltaVik reward, its modifier and click handler in a composable function object that
 * draws them through showWeltaVikReward when invoked.
 */
package app.reward2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card2.RewardItem

class ClaimPanelLambda(
    private val modifier: Modifier,
    private val state: RewardItem.WeltaVik,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showWeltaVikReward(modifier, state, onClick)
    }
}
