// Stands in for Compose's GraphicsLayerScope setters under their short names: alpha (h) and translationX (c).
package app.graphics.paint

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.h(alpha: Float) {
    this.alpha = alpha
}

fun GraphicsLayerScope.c(translationX: Float) {
    this.translationX = translationX
}
