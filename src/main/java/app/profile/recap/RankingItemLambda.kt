/*
 * Restart callback that calls StatsSection again with the captured modifier and stats state. It
 * sets bit 1 on the captured flags before passing them through updateChangedFlags.
 */
package app.profile.recap

import androidx.compose.ui.Modifier
import app.profile.stats.GeneralStatsUiState
import d1.updateChangedFlags
import androidx.compose.runtime.Composer

class RankingItemLambda(
    private val modifier: Modifier,
    private val item: GeneralStatsUiState,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val changed1 = updateChangedFlags(flags or 1)
        StatsSection(modifier, item, composer, changed1)
    }
}
