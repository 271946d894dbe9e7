/*
 * Replays LeaderboardCardsKt.BasicAvatarRow with the stored arguments; unlike the cup variant it
 * stores no content function.
 */
package app.leaderboard.ui2

import d1.l2_2
import leaderboard.BannerItem

class BasicBannerLayoutLambda(
    val scope: l3.u_2,
    val refs: l3.l_2,
    val item: BannerItem.Basic,
    val icon: l3.l_2,
    val enabled: Boolean,
    val changed: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        // Bit 0 is set on the stored changed value, so 0 becomes 1, before it goes through l2_2.a.
        val mask0 = l2_2.a(this.changed or 1)

        LeaderboardCardsKt.BasicAvatarRow(scope, refs, item, icon, enabled, composer1, mask0)
    }

}
