/*
 * Stores the footer's nullable modifier, changed and defaults, and replays unlockRewardsFooter
 * with them.
 */
package app.leaderboard.ui2

import androidx.compose.ui.Modifier
import d1.l2_2

// Restarts the footer with the same arguments on recomposition
class UnlockRewardsLambda(
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        val mask0 = l2_2.a(this.changed or 1)

        // unlockRewardsFooter takes the mask first and the modifier last, the reverse of this
        // class's field order.
        LeaderboardBanners.unlockRewardsFooter(mask0, defaults, composer1, modifier)
    }

}
