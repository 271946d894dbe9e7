package app.ui.card

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import coil.ImageLoader
import kotlin.math.roundToInt

/**
 * Holds the shared image loader together with a width-filling content scale and an alignment
 * based on a relative offset.
*/
object EffectDefaults {
    /**
     * Shared by every caller and null until rememberImageLoader first fills it.
     */
    var imageLoader: ImageLoader? = null

    /**
     * Places the content so that the point at [offset] (a fraction of the content size) lands in
     * the centre of the available space.
     */
    class RelativeOffsetAlignment(val offset: Offset) : Alignment {
        override fun align(
                sizeImage: IntSize,
                space: IntSize,
                layoutDirection: LayoutDirection
        ): IntOffset {
            // Halving space is integer division. For example, width 1000, offset.x 0.5 and space
            // 400 give x = 500 - 200 = 300, so the content moves 300 left.
            val x = (sizeImage.width * offset.x - space.width / 2).roundToInt()
            val y = (sizeImage.height * offset.y - space.height / 2).roundToInt()
            return IntOffset(-x, -y)
        }
    }

    data class FillWidthScaleContentScale(val scale: Float) : ContentScale {
        override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
            // The width fills the destination, then scale multiplies it. For example, src 200, dst
            // 400 and scale 1.5 give 3. A zero source width gives an infinite factor.
            val factor = dstSize.width / srcSize.width * scale
            return ScaleFactor(factor, factor)
        }
    }
}
