/*
 * Fixed overlay colour, taken from an opaque colour and set to 30% alpha.
 */
package app.style

import androidx.compose.ui.graphics.Color

object OverlayColor {

    val overlayColor: Color = Color(0xFF4E1B98).copy(alpha = 0.3f)

}
