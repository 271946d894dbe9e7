/*
 * Wraps BaseButton, taking the button look from variant.button and the label style from
 * variant.textStyle. The label gives way to a spinner while isProgress is true.
 */
package app.button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A labelled button in the [variant]'s style; while [isProgress] it shows a spinner instead and takes no tap. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    variant: ButtonsTypeText,
    text: String,
    isProgress: Boolean = false,
    onClick: () -> Unit = {},
) {
    // enabled is the negation of isProgress. text is handed to BaseButton as well as being drawn
    // in the content below.
    BaseButton(modifier = modifier, type = variant.button, text = text, enabled = !isProgress, onClick = onClick) {
        if (isProgress) {
            // The spinner takes the text style's colour, so it matches the label it replaces.
            CircularProgressIndicator(Modifier.size(24.dp).align(Alignment.Center), color = variant.textStyle.color, strokeWidth = 3.dp)
        } else {
            Text(text = text, modifier = Modifier.align(Alignment.Center), style = variant.textStyle)
        }
    }
}
