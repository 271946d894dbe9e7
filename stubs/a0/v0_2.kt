// Stands in for Compose foundation's ImageKt: Image(painter, ...) called with the composer handed in and a $default
// mask (bit 2: modifier, 3: alignment, 4: contentScale, 5: alpha, 6: colorFilter left out).
package a0

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object v0_2 {
    private val image: @Composable (Painter, String?, Modifier, Alignment, ContentScale, Float, ColorFilter?) -> Unit =
        { painter, description, modifier, alignment, scale, alpha, filter ->
            Image(painter, description, modifier, alignment, scale, alpha, filter)
        }

    /**
     * The changed argument is ignored and 0 is passed, so Compose compares each argument itself
     * instead of trusting the caller's flags as the real Image does.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(
        painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int
    ) = (image as (Painter, String?, Modifier, Alignment, ContentScale, Float, ColorFilter?, Composer, Int) -> Unit)(
        painter, description,
        if ((mask and 4) != 0 || modifier == null) Modifier else modifier,
        if ((mask and 8) != 0 || alignment == null) Alignment.Center else alignment,
        if ((mask and 16) != 0 || contentScale == null) ContentScale.Fit else contentScale,
        if ((mask and 32) != 0) DefaultAlpha else alpha,
        if ((mask and 64) != 0) null else colorFilter,
        composer, 0
    )
}
