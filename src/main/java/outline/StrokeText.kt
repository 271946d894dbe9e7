package outline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The fill style of an outlined text, and the colour and width of its outline. */
data class StrokeTextStyle(
    val textStyle: TextStyle,
    val strokeColor: Color,
    val strokeWidth: Dp,
)

/** Text drawn twice in one place: first its outline, then its fill over it. */
@Composable
fun StrokeText(
    modifier: Modifier = Modifier,
    text: String,
    style: StrokeTextStyle,
) {
    val strokePx = with(LocalDensity.current) { style.strokeWidth.toPx() }
    Box(modifier = modifier) {
        BasicText(
            text = text,
            style = style.textStyle.copy(
                color = style.strokeColor,
                drawStyle = Stroke(width = strokePx, join = StrokeJoin.Round)
            )
        )
        BasicText(text = text, style = style.textStyle)
    }
}
