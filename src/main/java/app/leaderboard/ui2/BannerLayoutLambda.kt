/*
 * Wraps a call to LeaderboardCardsKt.AvatarRow as a two-argument function that replays the seven
 * stored arguments.
 */
package app.leaderboard.ui2

import d1.l2_2
import leaderboard.BannerItem

class BannerLayoutLambda(
    val scope: l3.u_2,
    val refs: l3.l_2,
    val item: BannerItem.BannerCup,
    val icon: l3.l_2,
    val enabled: Boolean,
    val content: (d1.m_2, Int) -> Unit,
    val changed: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        // Bit 0 of the stored changed value is forced on before l2_2.a, so changed 6 goes in as 7.
        val mask0 = l2_2.a(this.changed or 1)

        LeaderboardCardsKt.AvatarRow(scope, refs, item, icon, enabled, content, composer1, mask0)
    }

}
