package app.textfield

import androidx.compose.runtime.DisposableEffectResult
import state.TextFieldState

/**
 * Releases the input of the [TextFieldState] and clears its platform references on dispose.
 */
class TextFieldDisposable(
    private val state: TextFieldState
) : DisposableEffectResult {

    override fun dispose() = state.run {
        // Called while the keyboard, toolbar and session are still set, before they are nulled.
        disposeInput()
        softwareKeyboard = null
        textToolbar = null
        inputSession = null
    }
}
