// Stands in for Compose foundation's ScrollExtensionsKt: scrollBy on a scroll state by a pixel distance (c).
package b0

import androidx.compose.foundation.gestures.scrollBy

object n1_2 {
    suspend fun c(scroll: a0.k2_2, pixels: Int): Float = scroll.state.scrollBy(pixels.toFloat())
}
