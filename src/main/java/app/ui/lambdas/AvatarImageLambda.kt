/*
 * Restart callback that re-invokes MatchSummary.StatusLabel with the captured modifier, label,
 * status and badge. updateChangedFlags receives the captured changed value with bit 0x1 set, so 4
 * becomes 5; changed1 is forwarded as is.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.challenge3.BadgeKind
import app.betting.ui.GameLiveStatusUi

class AvatarImageLambda(
    private val modifier: Modifier,
    private val label: String,
    private val status: GameLiveStatusUi,
    private val badge: BadgeKind,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Restarts with the captured flags, not the ones passed in
        return MatchSummary.StatusLabel(modifier, label, status, badge, composer, updateChangedFlags(this.changed or 0x1), changed1)
    }
}
