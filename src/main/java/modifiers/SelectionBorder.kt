package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A 1dp outline in [color] following [shape] while [visible]; otherwise the modifier is left as it is. */
fun Modifier.selectionBorder(visible: Boolean, color: Color, shape: Shape): Modifier =
    if (visible) border(1.dp, color, shape) else this
