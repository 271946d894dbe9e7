package app.chat.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.challenge3.MatchResult2

class ItemRowLambda(
    val modifier: Modifier,
    val title: String,
    val matchResult: MatchResult2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Calls showTwoAvatarsRow again with the captured arguments, setting the low bit of
     * changedFlags; p2 is not used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        MatchComponentsKt.showTwoAvatarsRow(
            modifier, title, matchResult, p1,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
