package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt

/** Moves the content by fractions of its own size, e.g. fractionY = -0.05 lifts it by 5% of its height. */
fun Modifier.offsetFraction(fractionX: Float, fractionY: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) {
        placeable.place((placeable.width * fractionX).roundToInt(), (placeable.height * fractionY).roundToInt())
    }
}
