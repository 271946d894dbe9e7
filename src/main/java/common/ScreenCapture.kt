package common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window

/** Captures what a view shows on screen, copied from the pixels of its window. */
object ScreenCapture {

    /** Copies the part of [window] under [view] into a bitmap and hands it on; a failed copy hands on nothing. */
    fun captureWindow(view: View, window: Window, onCaptured: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val bounds = Rect(location[0], location[1], location[0] + bitmap.width, location[1] + bitmap.height)
        PixelCopy.request(window, bounds, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) onCaptured(bitmap)
        }, Handler(Looper.getMainLooper()))
    }

    /** Copies [bounds] of [window] into a bitmap with corners rounded by [cornerRadius] pixels and hands it on. */
    fun capture(bounds: Rect, window: Window, cornerRadius: Float, onCaptured: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(bounds.width().coerceAtLeast(1), bounds.height().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bounds, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) {
                val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
                Canvas(rounded).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), cornerRadius, cornerRadius, paint)
                onCaptured(rounded)
            }
        }, Handler(Looper.getMainLooper()))
    }
}
