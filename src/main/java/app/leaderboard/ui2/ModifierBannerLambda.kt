/*
 * Replays LeaderboardCardsKt.NoBoostLabel with the stored non-null modifier and challenge item.
 */
package app.leaderboard.ui2

import androidx.compose.ui.Modifier
import d1.l2_2
import leaderboard.LeaderboardItem

class ModifierBannerLambda(
    val modifier: Modifier,
    val item: LeaderboardItem.Challenge,
    val changed: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        // The stored changed value has bit 0 forced on, so 6 becomes 7, before going through
        // l2_2.a.
        val mask0 = l2_2.a(this.changed or 1)

        LeaderboardCardsKt.NoBoostLabel(modifier, item, composer1, mask0)
    }

}
