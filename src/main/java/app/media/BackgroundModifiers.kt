package app.media

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card's surface: its shadow (for a nonzero elevation), its fill and, when given, its border, all in [shape]. */
fun Modifier.cardBackground(shape: Shape, color: Color, border: BorderStroke? = null, elevation: Dp = 0.dp): Modifier {
    val filled = shadow(elevation, shape).background(color, shape)
    return if (border != null) filled.border(border, shape) else filled
}
