package app.chat.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitledValueLambda(
    val modifier: Modifier,
    val label: String,
    val content: (Composer, Int) -> Unit,
    val value: String,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Calls titledValue again with the captured arguments, setting the low bit of changedFlags; p2
     * is not used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        MatchComponentsKt.titledValue(
            modifier, label, content, value, p1, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
