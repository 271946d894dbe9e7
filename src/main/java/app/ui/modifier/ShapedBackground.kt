package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Fills the shape with the colour behind the content. */
fun Modifier.shapedBackground(shape: Shape, backgroundColor: Color): Modifier = background(backgroundColor, shape)
