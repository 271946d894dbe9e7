package button

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.button.BaseButton
import app.button.ButtonsTypeText

/** Corner radii of a button: top left, top right, bottom left, bottom right. */
typealias ButtonCorners = app.button.Corner

/** The button looks that screens pick by name. */
object ButtonStyle {
    fun primary(corners: ButtonCorners): ButtonsTypeText = ButtonsTypeText.filled.withCorner(corners)
    val Secondary: ButtonsTypeText get() = ButtonsTypeText.tonal
}

/** A text button that shows a spinner instead of its text, and takes no click, while isLoading. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    style: ButtonsTypeText,
    text: String,
    isLoading: Boolean = false,
    fontSize: TextUnit = TextUnit.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    BaseButton(modifier = modifier, type = style.button, enabled = enabled && !isLoading, onClick = onClick) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                color = style.textStyle.color,
                strokeWidth = 2.dp
            )
        } else {
            Text(text = text, modifier = Modifier.align(Alignment.Center), style = style.textStyle, fontSize = fontSize)
        }
    }
}
