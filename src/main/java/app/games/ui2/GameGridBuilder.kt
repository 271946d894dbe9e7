/*
 * Adds one grid item for each entry of viewModel.rewards, each drawn by game2.GameRow, reading the
 * list anew on every invoke.
 */
package app.games.ui2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.rewards3.SheetRewardsUi

class GameGridBuilder(
    val viewModel: SheetRewardsUi,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(p1: LazyGridScope) {
        p1.items(viewModel.rewards) { item ->
            game2.GameRow(item)
        }
    }
}
