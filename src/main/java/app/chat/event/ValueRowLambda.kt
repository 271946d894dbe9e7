package app.chat.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ValueRowLambda(
    val styleIndex: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val label: String,
    val value: String
) : Function2<Composer, Int, Unit> {
    /**
     * Calls iconHeader again with the captured arguments, setting the low bit of changedFlags; p2
     * is not used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SquadHeaders.iconHeader(
            styleIndex,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            p1,
            modifier,
            label,
            value
        )

    }
}
