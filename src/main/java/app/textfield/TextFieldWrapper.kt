/*
 * Holds every argument of a textField call so that the call can be replayed by invoking the object
 * as a composable. The two change masks and flags are the values captured at construction.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import events.EventSource
import graphics.Clipboard
import input.EditorState
import input.LineLimits
import input.TextTransformation
import androidx.compose.foundation.ScrollState
import textinput.ChartColors
import androidx.compose.foundation.text.KeyboardOptions

class TextFieldWrapper(
    private val state: EditorState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyle,
    private val colors: ChartColors,
    private val keyboardOptions: KeyboardOptions,
    private val lineLimits: LineLimits,
    private val onTextLayout: (Density, () -> TextLayoutResult) -> Unit,
    private val eventSource: EventSource,
    private val clipboard: Clipboard,
    private val transformation: TextTransformation,
    private val decorator: TextFieldDecorator,
    private val scrollState: ScrollState,
    private val changed: Int,
    private val changed2: Int,
    private val flags: Int
) {

    // Calls the text field again with the captured arguments and refreshed change flags
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match textField's parameters. The
        // expression changed or 1 sets the lowest bit of the first mask before updateChangedFlags
        // adjusts it; for example, 6 becomes 7, and 7 stays 7. The second mask only goes through
        // updateChangedFlags, and flags is passed unchanged.
        textField(
            state, modifier, enabled, readOnly,
            textStyle, colors, keyboardOptions, lineLimits,
            onTextLayout, eventSource, clipboard, transformation,
            decorator, scrollState, updateChangedFlags(changed or 1), updateChangedFlags(changed2), flags
        )
    }
}
