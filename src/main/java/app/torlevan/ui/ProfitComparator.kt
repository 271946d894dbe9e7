/*
 * Sorts RegionGame items ascending by the key TorleVanViewModel.getGameSortKey computes for each
 * game with the held view model; compareValues puts a null key before any non-null one.
 */
package app.torlevan.ui

import com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel
import app.challenge3.RegionGame
import kotlin.comparisons.compareValues

class ProfitComparator(
    private val viewModel: TorleVanViewModel
) : Comparator<RegionGame> {
    override fun compare(first: RegionGame, second: RegionGame): Int {
        return compareValues(
            TorleVanViewModel.getGameSortKey(
                viewModel,
                first
            ),
            TorleVanViewModel.getGameSortKey(
                viewModel,
                second
            )
        )
    }
}
