/*
 * Draws the bet at a given list position at full width with BetGameItemContent, and skips anything
 * that is not a BetGameItem.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.BetGameModel
import app.games.BetGameModel.BetGameItem

private class BetListItemContent(
    private val bets: List<BetGameModel>,
    private val onBetClick: (BetGameModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within bets, otherwise IndexOutOfBoundsException is thrown.
        val item = bets[index]
        // Any other BetGameModel kind emits nothing, which leaves the slot empty.
        if (item is BetGameItem) {
            BetGameItemContent(
                Modifier.fillMaxWidth(),
                item,
                onBetClick
            )
        }
    }
}
