/*
 * Copies a new input session, toolbar, keyboard controller, density and the single-line and
 * read-only flags into a TextFieldState when the object is invoked as a plain function. For a
 * multi-line update, the current input is released through disposeInput before the new session is
 * stored.
 */
package app.textfield

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.unit.Density
import haptic.TextInputSession
import state.TextFieldState

class TextFieldStateUpdate(
    private val state: TextFieldState,
    private val inputSession: TextInputSession,
    private val textToolbar: TextToolbar,
    private val softwareKeyboard: SoftwareKeyboardController,
    private val density: Density,
    private val singleLine: Boolean,
    private val readOnly: Boolean
) : () -> Unit {

    override fun invoke() = state.run {
        // Inside run, a bare singleLine would resolve to the state's own property, so the this@
        // label is needed to read the value passed to this update.
        if (!this@TextFieldStateUpdate.singleLine) disposeInput()

        this.inputSession = this@TextFieldStateUpdate.inputSession
        this.textToolbar = this@TextFieldStateUpdate.textToolbar
        this.softwareKeyboard = this@TextFieldStateUpdate.softwareKeyboard
        this.density = this@TextFieldStateUpdate.density
        this.singleLine = this@TextFieldStateUpdate.singleLine
        this.readOnly = this@TextFieldStateUpdate.readOnly
    }
}
