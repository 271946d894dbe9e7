package app.bet.keyboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes the keypad with the flags it was first composed with.
internal class KeyboardContentLambda(
    private val changed: Int,
    private val onDismiss: () -> Unit,
    private val onValueChange: (Long) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored, and bit 1 is set so the restarted call does not
        // skip.
        KeypadGrid(updateChangedFlags(changed or 1), composer, onDismiss, onValueChange)
    }
}
