/*
 * Holds showBlockerReward's arguments so that it can be called again later with a new Composer.
 */
package app.reward2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.card2.RewardItem

public class BottomCardListLambda(
    private val modifier: Modifier,
    private val blocker: RewardItem.Blocker,
    private val action: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the stored changed flags and normalizes them with
        // updateChangedFlags, and passes the stored default mask unchanged.
        showBlockerReward(modifier, blocker, action, composer, updateChangedFlags(changed or 1), default)
    }
}
