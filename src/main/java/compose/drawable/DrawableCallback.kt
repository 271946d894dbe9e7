/*
 * Bridges a Drawable's callbacks into a DrawablePainter. Invalidations bump the painter's alpha
 * counter and refresh its size state, forcing a redraw, while animation steps are posted to and
 * removed from the shared main-thread Handler.
 */
package compose.drawable

import android.graphics.drawable.Drawable

class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        // Bumping the tick makes the painter redraw
        painter.alpha.value = painter.alpha.value + 1

        // The intrinsic size is read again because it may change between invalidations.
        painter.size.value = DrawableUtils.intrinsicSizeOf(painter.drawable)
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, delay: Long) {
        DrawableUtils.mainHandler.value.postAtTime(runnable, delay)
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        DrawableUtils.mainHandler.value.removeCallbacks(runnable)
    }
}
