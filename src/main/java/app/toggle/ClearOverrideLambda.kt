package app.toggle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearOverrideLambda : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Passes SemanticsProperties.SelectableGroup and Unit to set on the receiver.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsProperties.SelectableGroup, Unit)
    }
}
