/*
 * Helpers for turning a possibly null Drawable into a remembered Painter, plus the lazily created
 * main-thread Handler used for drawable animation scheduling.
 */
package compose.drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

object DrawableUtils {
    /**
     * NONE mode skips synchronization, so first access should happen on one thread.
     */
    val mainHandler = lazy(mode = LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    fun intrinsicSizeOf(drawable: Drawable): Size {
        // Either dimension negative yields Size.Unspecified.
        return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        else
            Size.Unspecified
    }

    @Composable
    fun rememberDrawablePainter(drawable: Drawable?): Painter =
        remember(drawable) {
            when (drawable) {
                null -> {
                    EmptyPainter
                }

                is ColorDrawable -> {
                    ColorPainter(color = Color(drawable.color))
                }

                else -> {
                    // mutate gives this painter its own state, so alpha and filter changes don't
                    // reach other drawables sharing it.
                    DrawablePainter(drawable = drawable.mutate())
                }
            }
        }
}
