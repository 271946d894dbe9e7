/*
 * Builds view backgrounds and bitmap effects: postCornerBackground queues a GradientBackgroundTask
 * on the view, grayscaleMatrix supplies the two grayscale filters, and cutRoundedCorners clears an
 * inset rounded rectangle from a bitmap copy.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

object ViewEffects {
    fun postCornerBackground(
        view: View,
        color: Int,
        startColor: Int,
        endColor: Int,
        gradientHeight: Int?,
        cornerScale: Float?,
    ) {
        // Posting defers the task to the view's message queue, where it reads the view's size; 12
        // is the dp corner radius used only when cornerScale is null.
        view.post(
            GradientBackgroundTask(
                12, color, startColor, endColor,
                view, cornerScale, gradientHeight
            )
        )
    }

    /**
     * Red, green and blue each become grayness times R+G+B and alpha is kept, so with 0.33 white
     * maps to about 252.
     */
    fun grayscaleMatrix(grayness: Float): FloatArray {
        return floatArrayOf(
            grayness, grayness, grayness, 0f, 0f,
            grayness, grayness, grayness, 0f, 0f,
            grayness, grayness, grayness, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
    }


    fun cutRoundedCorners(mainBitmap: Bitmap,radius: Int,measureRadius: Float, braEx: Int): Bitmap {
        val p = Paint(Paint.ANTI_ALIAS_FLAG);
        val currentBitMap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        val mCanvas = Canvas();
        mCanvas.setBitmap(currentBitMap);
        var mRadius = measureRadius
        // Equals measureRadius minus radius, e.g. 20 minus 4 gives 16.
        mRadius -= (radius * 10) * 0.1f;

        val mRBRight = mainBitmap.getWidth() - radius;
        val mRBBottom = mainBitmap.getHeight() - radius;

        // Draw the source bitmap shifted down by braEx
        mCanvas.drawBitmap(
            mainBitmap, 0f,
            braEx.toFloat(), null);

        // Clear a rounded rectangle inset by radius (and braEx at the top)
        val rect = RectF(
            radius.toFloat(), radius.toFloat() +braEx, mRBRight.toFloat(),
            mRBBottom.toFloat()
        )
        // CLEAR leaves a border radius wide, plus braEx on top; e.g. 100x100, radius 4, braEx 2
        // clears (4, 6, 96, 96).
        p.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawRoundRect(rect, mRadius, mRadius, p)
        return currentBitMap;
    }
     val NONE = 0

    /**
     * Grayscale color filters.
     */
    private val colorMatrixFilter = ColorMatrixColorFilter(grayscaleMatrix(0.33f))
    private val grayscaleFilter = ColorMatrixColorFilter(grayscaleMatrix(0.33f))

}
