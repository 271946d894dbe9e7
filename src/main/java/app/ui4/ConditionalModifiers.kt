package app.ui4

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The background colour only while [condition] holds. */
fun Modifier.backgroundIf(condition: Boolean, color: Color): Modifier = if (condition) background(color) else this

/** Hides the view but keeps its place in the layout. */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
