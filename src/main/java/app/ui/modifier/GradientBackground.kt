package app.ui.modifier

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Fills the shape with a top-to-bottom gradient of the colours, behind the content of the modifier. */
fun gradientBackground(colors: Array<Color>, modifier: Modifier = Modifier, shape: Shape = RectangleShape): Modifier =
    modifier.background(Brush.verticalGradient(colors.toList()), shape)

/** The same gradient, called on the colours. */
@JvmName("gradientBackgroundOfColors")
fun Array<Color>.gradientBackground(modifier: Modifier = Modifier, shape: Shape = RectangleShape): Modifier =
    gradientBackground(this, modifier, shape)

fun Modifier.gradientBackground(colors: Array<Color>, shape: Shape = RectangleShape): Modifier =
    gradientBackground(colors, this, shape)

fun Modifier.gradientBackground(startColor: Color, endColor: Color, shape: Shape): Modifier =
    gradientBackground(arrayOf(startColor, endColor), this, shape)

/** Fills the shape with the given brush, behind the content. */
fun Modifier.gradientBackground(shape: Shape, brush: Brush): Modifier = background(brush, shape)

/** Fills the shape with the brush and draws the border on its edge. */
fun Modifier.gradientBackgroundWithBorder(shape: Shape, brush: Brush, border: BorderStroke): Modifier =
    brushBackground(shape, brush, border)

/** Fills the shape with the brush behind the content, and draws the border on its edge when one is given. */
fun Modifier.brushBackground(shape: Shape, brush: Brush, border: BorderStroke? = null): Modifier =
    background(brush, shape).then(if (border != null) Modifier.border(border, shape) else Modifier)

/** Fills the shape with a top-to-bottom gradient of the colours. */
fun Modifier.brushBackground(shape: Shape, brush: Array<Color>): Modifier = gradientBackground(brush, this, shape)

fun Modifier.brushBackground(colors: Array<Color>, shape: Shape): Modifier = gradientBackground(colors, this, shape)
