/*
 * Adds a rectangular background of the given color, built inside composed so each use site gets
 * its own modifier.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun Modifier.colorBackground(color: Color): Modifier {
    val shape: Shape = RectangleShape

    return composed {
        background(color, shape)
    }
}
