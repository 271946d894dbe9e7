package app.torlevan.ui

import com.selmenix.social.bralano.ui.torlevan.TorleVanViewModel
import app.challenge3.RegionGame
import kotlin.comparisons.compareValues

class XpComparator(
    private val viewModel: TorleVanViewModel
) : Comparator<RegionGame> {
    /**
     * Orders games ascending by TorleVanViewModel.getGameSortKey; compareValues ranks a null key
     * below any non-null key.
     */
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
