/*
 * Wraps a LivePass reward, its modifier and click handler in a composable function object that
 * draws them through showLivePassReward when invoked.
 */
package app.reward2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card2.RewardItem

class RewardPanelLambda(
    private val modifier: Modifier,
    private val state: RewardItem.LivePass,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showLivePassReward(modifier, state, onClick)
    }
}
