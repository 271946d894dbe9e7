/*
 * Wraps an Android Drawable as a Compose Painter. The tick and size are snapshot state, so reads
 * in onDraw and intrinsicSize are observed, and DrawableCallback writes them when the drawable
 * invalidates. As a RememberObserver it attaches that callback and starts Animatable drawables
 * when remembered, and undoes both when forgotten or abandoned. Alpha, color filter and layout
 * direction from Compose are pushed straight into the drawable.
 */
package compose.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    /**
     * A redraw counter rather than opacity: it starts at 0 and DrawableCallback increments it.
     */
    val alpha = mutableStateOf(0)
    val size = mutableStateOf(DrawableUtils.intrinsicSizeOf(drawable))

    /**
     * Lazy, so one callback instance is built on first remember and reused afterwards.
     */
    val callback = lazy { DrawableCallback(this) }

    init {
        // Negative intrinsic dimensions mean there is no intrinsic size, so the bounds are left
        // for onDraw to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5f gives 127.5, which rounds to 128; coerceIn clamps any out-of-range
        // input to 0..255.
        val alphaInt = (alpha * 255).roundToInt()
        drawable.alpha = alphaInt.coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The drawable's own Boolean result is passed back to Compose.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the tick so that invalidations trigger a redraw
            alpha.value

            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            // The bounds follow the current draw area, so the drawable is stretched to the
            // destination size.
            drawable.setBounds(0, 0, width, height)

            // Save and restore keep canvas changes made by the drawable from leaking into later
            // drawing.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onAbandoned() {
        // Runs the same teardown, since a painter can be abandoned without ever being remembered.
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }

        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
