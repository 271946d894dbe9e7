/*
 * Draws the bet at a list position with BetGameItemContent, filling the available width and
 * height. Entries that are not BetGameItem render nothing.
 */
package app.bet.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.BetGameModel
import app.games.BetGameModel.BetGameItem

private class PaddedBetListItemContent(
    private val bets: List<BetGameModel>,
    private val onBetClick: (BetGameModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within bets, otherwise IndexOutOfBoundsException is thrown.
        val item = bets[index]
        if (item is BetGameItem) {
            // fillMaxHeight applies only when the parent gives a bounded height; under an
            // unbounded height, the item keeps its content height.
            BetGameItemContent(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                item,
                onBetClick
            )
        }
    }
}
