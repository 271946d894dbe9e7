package app.placement

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Places the element inside the space its parent offers at the bias ([horizontal], [vertical]):
 * -1 is the start or top edge, 0 the centre, 1 the end or bottom edge (as BiasAlignment does).
 */
fun Modifier.biasOffset(horizontal: Float, vertical: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeable.height
    layout(width, height) {
        placeable.place(
            BiasAlignment(horizontal, vertical).align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection)
        )
    }
}

/**
 * Places the element's top-left corner at fractions of the space its parent offers: [horizontal]
 * 0.1 and [vertical] 0.55 put it 10% in from the start and 55% down.
 */
fun Modifier.fractionalOffset(horizontal: Float, vertical: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeable.height
    layout(width, height) {
        placeable.placeRelative((width * horizontal).roundToInt(), (height * vertical).roundToInt())
    }
}
