package strokedtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.animation2.GradientAnimationType
import app.theme.LocalAppColors

/** The fill of a rank number: podium colours for the top three, the plain dark text colour otherwise. */
enum class StrokeVariant(val color: Color?) {
    FIRST(Color(0xFFFFC629)), SECOND(Color(0xFFB4BECB)), THIRD(Color(0xFFD98C4A)), DEFAULT(null)
}

/** Stroked text in a variant's colour, its stroke dark at [strokeAlpha]; drawn by app.animation2.animatedStrokedText. */
@Composable
fun animatedStrokedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    strokeWidth: Int,
    fontRes: Int,
    variant: StrokeVariant,
    strokeAlpha: Float,
) = app.animation2.animatedStrokedText(
    modifier = modifier,
    text = text,
    color = variant.color ?: LocalAppColors.current.dark,
    strokeColor = Color.Black.copy(alpha = strokeAlpha),
    fontSize = fontSize,
    strokeWidth = strokeWidth.dp,
    fontRes = fontRes,
    gradientType = GradientAnimationType.STATIC,
)
