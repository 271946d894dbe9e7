package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Clips the element to [shape] and fills it with [brush]. */
fun Modifier.clippedBackground(shape: Shape, brush: Brush): Modifier = clip(shape).background(brush)

/** Clips the element to [shape] and fills it with [color]. */
fun Modifier.clippedBackground(shape: Shape, color: Color): Modifier = clip(shape).background(color)

/** Makes the element clickable, calling [onClick] on each tap. */
fun Modifier.composedClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
