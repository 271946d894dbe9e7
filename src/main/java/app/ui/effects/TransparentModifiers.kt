/*
 * Combines ShieldPainter's layer drawing with alpha set to 0.5.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha as withFraction

object TransparentModifiers {
    fun halfTransparent() = ShieldPainter().then(Modifier.withFraction(0.5f))
}
