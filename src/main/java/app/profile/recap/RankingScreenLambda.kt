/*
 * Restart callback that calls StatRow again with the captured values. It sets bit 1 on count,
 * passes the result through updateChangedFlags, and supplies that as StatRow's second argument.
 */
package app.profile.recap

import androidx.compose.ui.Modifier
import d1.updateChangedFlags
import androidx.compose.runtime.Composer

class RankingScreenLambda(
    private val rank: Int,
    private val count: Int,
    private val position: Int,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val changed1 = updateChangedFlags(count or 1)
        StatRow(rank, changed1, position, composer, modifier, title, subtitle)
    }
}
