/*
 * Renders a laid-out FrameLayout into a new ARGB_8888 bitmap of its current width and height, and
 * throws IllegalStateException before layout.
 */
package app.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

fun FrameLayout.drawToBitmap2(): Bitmap {
    val config = Bitmap.Config.ARGB_8888
    if (!ViewCompat.isLaidOut(this)) {
        throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
    }
    val bitmap = Bitmap.createBitmap(width, height, config)
    var canvas = Canvas(bitmap)
    // The shift by the negative scroll offset captures the visible area; with scrollY 100, content
    // at y=100 lands on bitmap row 0.
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}
