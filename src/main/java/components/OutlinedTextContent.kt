package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** [app.animation2.OutlinedTextContent] as the badges call it: the outline colour, and its width in dp as a number. */
@Composable
fun OutlinedTextContent(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    outlineColor: Color = Color.Black,
    outlineWidth: Int = 2,
) = app.animation2.OutlinedTextContent(
    modifier = modifier,
    text = text,
    style = style,
    outlinedColor = outlineColor,
    outlinedWidth = outlineWidth.dp,
)
