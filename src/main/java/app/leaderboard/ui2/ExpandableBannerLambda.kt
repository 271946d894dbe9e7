/*
 * Replays LeaderboardCardsKt.ListEntryContent with the stored modifier, entry and enabled flag.
 */
package app.leaderboard.ui2

import androidx.compose.ui.Modifier
import d1.l2_2
import leaderboard.ListEntry

class ExpandableBannerLambda(
    val modifier: Modifier,
    val type: ListEntry,
    val enabled: Boolean,
    val changed: Int,
) : Function2<d1.m_2, Int, Unit> {

    override fun invoke(composer: d1.m_2, mask1: Int) {

        val composer1 = composer
        // Bit 0 is set on changed, so 2 becomes 3, before it is passed through l2_2.a.
        val mask0 = l2_2.a(this.changed or 1)

        LeaderboardCardsKt.ListEntryContent(modifier, type, enabled, composer1, mask0)
    }

}
