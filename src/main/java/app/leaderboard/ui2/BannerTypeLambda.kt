/*
 * Replays LeaderboardCardsKt.ItemDetails with the stored nullable modifier, item and defaults.
 */
package app.leaderboard.ui2

import androidx.compose.ui.Modifier
import d1.l2_2
import leaderboard.LeaderboardItem

class BannerTypeLambda(
    val modifier: Modifier?,
    val item: LeaderboardItem.Challenge,
    val changed: Int,
    val defaults: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        // The changed value gets bit 0 set, so 4 becomes 5, before l2_2.a, whatever mask1 holds.
        val mask0 = l2_2.a(this.changed or 1)

        LeaderboardCardsKt.ItemDetails(modifier, item, composer1, mask0, defaults)
    }

}
