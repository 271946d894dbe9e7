/*
 * Stores the received offset plus a fixed delta into the shared Dp state.
 */
package app.gamethread

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AccumulateOffsetLambda(
    private val delta: Float,
    private val offsetState: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(offset: Dp) {
        // An offset of 10.dp with a delta of 4f stores 14.dp, and the earlier state value is
        // overwritten.
        val accumulatedOffset = offset.value + delta
        offsetState.value = accumulatedOffset.dp
    }
}
