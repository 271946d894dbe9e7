package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text2.input.internal.TextFieldCoreModifier
import androidx.compose.foundation.text2.input.internal.TextFieldTextLayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import graphics.Clipboard
import input.LineLimits
import androidx.compose.foundation.interaction.InteractionSource
import layout.TextLayoutState
import layout.TransformedTextState
import androidx.compose.foundation.ScrollState
import state.TextFieldState
import textinput.heightInLines
import textinput.textFieldMinSize

/**
 * Core content of the input field: a clipped box holding the text layout and,
 * when the state allows it, the handles.
 */
class TextFieldCore(
    private val lineLimits: LineLimits,
    private val textLayoutState: TextLayoutState,
    private val textStyle: TextStyle,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val transformedState: TransformedTextState,
    private val textFieldState: TextFieldState,
    private val clipboard: Clipboard,
    private val singleLine: Boolean,
    private val readOnly: Boolean,
    private val scrollState: ScrollState,
    private val interactionSource: InteractionSource,
    private val showDecoration: Boolean,
    private val onTextLayout: (Density, () -> TextLayoutResult) -> Unit
) {
    /**
     * The constructor values are read-only and are read again on each call, so a changed parameter
     * takes effect only through a new instance.
     */
    @Composable
    operator fun invoke() {
        // Multi-line limits give their own line bounds, anything else is a single line
        val minLines: Int
        val maxLines: Int
        // For example, MultiLine with minLines 2 and maxLines 5 bounds the height to between 2 and
        // 5 lines of textStyle, while any other LineLimits sets both bounds to 1.
        if (lineLimits is LineLimits.MultiLine) {
            minLines = lineLimits.minLines
            maxLines = lineLimits.maxLines
        } else {
            minLines = 1
            maxLines = 1
        }

        // The state's minHeight and the line-based bounds both constrain the height, and
        // clipToBounds cuts off anything drawn outside the measured box before the core modifier
        // is attached.
        val modifier = Modifier
            .heightIn(min = textLayoutState.minHeight)
            .heightInLines(textStyle, minLines, maxLines)
            .textFieldMinSize(textStyle)
            .clipToBounds()
            .then(
                TextFieldCoreModifier(
                    enabled && focused,
                    textLayoutState,
                    transformedState,
                    textFieldState,
                    clipboard,
                    singleLine && !readOnly,
                    scrollState,
                    interactionSource
                )
            )

        // propagateMinConstraints passes the outer box's minimum size on to the inner box, so the
        // text layout is at least as large as the bounds set above.
        Box(modifier = modifier, propagateMinConstraints = true) {
            Box(
                modifier = TextFieldTextLayoutModifier(
                    textLayoutState, transformedState, textStyle, showDecoration, onTextLayout
                )
            )

            // Handles are considered only for a single-line field that is enabled and focused, and
            // then only when the state reports them as visible.
            if (singleLine && enabled && focused) {
                if (textFieldState.handlesVisible) {
                    showHandles(textFieldState)
                    if (!readOnly) hideHandles(textFieldState)
                }
            }
        }
    }
}
