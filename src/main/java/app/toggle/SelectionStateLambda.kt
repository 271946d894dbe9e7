package app.toggle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

class SelectionStateLambda(
    private val state: ToggleableState
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Passes SemanticsProperties.ToggleableState and the captured state to set on the receiver.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsProperties.ToggleableState, state)
    }
}
