package app.ui.modifier

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Fills the shape with the colour behind the content, and draws the border on its edge when one is given. */
fun Modifier.shapedBackground(shape: Shape, color: Color, border: BorderStroke? = null): Modifier =
    background(color, shape).then(if (border != null) Modifier.border(border, shape) else Modifier)
