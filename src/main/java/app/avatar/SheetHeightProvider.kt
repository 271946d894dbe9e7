/*
 * Supplies the sheet height on demand: the observed height state while the expanded flag is set,
 * otherwise the fixed default taken as dp.
 */
package app.avatar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

class SheetHeightProvider(private val defaultHeight: Float,private val expandedFlag: MutableState<Boolean>,private val heightState: State<Dp>) : () -> Dp {
    override fun invoke(): Dp = if (expandedFlag.value) {
        heightState.value
    } else {
        Dp(defaultHeight)
    }
}
