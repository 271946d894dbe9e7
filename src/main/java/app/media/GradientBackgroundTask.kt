package app.media

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A Runnable task that creates and applies a gradient background to a View.
 *
 * The background consists of three layers:
 * 1. **Bottom layer** – Solid color with rounded corners.
 * 2. **Middle layer** – Vertical gradient with rounded corners.
 * 3. **Top layer** – Solid color covering a horizontal strip across the middle,
 *    also with rounded corners.
 *
 * This creates a "banded" visual effect where the gradient shows at the top
 * and bottom edges, and the middle is solid.
 *
 * @param cornerRadiusDp The corner radius in DP to be applied if [cornerScale] is not provided.
 * @param color The solid color used for the top and bottom layers.
 * @param startColor The starting color of the gradient (used in middle layer).
 * @param endColor The ending color of the gradient.
 * @param view The target View on which the background will be applied.
 * @param cornerScale Optional multiplier for the corner radius.
 *        If provided, the corner radius is calculated as:
 *        `view.height * cornerScale`
 * @param gradientHeight Optional inset (in pixels) from the top and bottom edges
 *        where the gradient stays visible. If omitted, defaults to 13% of the view height.
 */
class GradientBackgroundTask(
    private val cornerRadiusDp: Int,
    private val color: Int,
    private val startColor: Int,
    private val endColor: Int,
    private val view: View,
    private val cornerScale: Float?,
    private val gradientHeight: Int?
) : Runnable {

    override fun run() {
        val viewContext = view.context
        val viewWidth = view.width
        val viewHeight = view.height

        // The default band is 13% of the height, e.g. 26 px for a 200 px view.
        val scaledHeight = gradientHeight ?: (viewHeight * 0.13).toInt()

        val cornerRadius = if (cornerScale == null) {
            val densityDpi = (viewContext?.resources ?: Resources.getSystem())
                .displayMetrics.densityDpi.toFloat()
            // 160 dpi is the baseline density, so 12 dp at 480 dpi gives a radius of 36 px.
            val density = densityDpi / 160f
            cornerRadiusDp * density
        } else {
            // A scale of 0.5 makes the radius half the height, which fully rounds the ends.
            viewHeight * cornerScale
        }

        val bottomLayer = GradientDrawable()
        val middleLayer = GradientDrawable()
        val topLayer = GradientDrawable()

        // Bottom layer (solid color with corner radius)
        bottomLayer.setSize(viewWidth, viewHeight)
        bottomLayer.setColor(color)
        bottomLayer.setBounds(0, 0, viewWidth, viewHeight)
        bottomLayer.setCornerRadius(cornerRadius)

        // Top layer (solid strip)
        topLayer.setSize(viewWidth, viewHeight)
        topLayer.setColor(color)
        // The strip covers rows scaledHeight to height - scaledHeight, e.g. 26 to 174 for a height
        // of 200. The band needs scaledHeight below half the height.
        topLayer.setBounds(0, scaledHeight, viewWidth, viewHeight - scaledHeight)
        topLayer.setCornerRadius(cornerRadius)

        // Middle layer (gradient)
        middleLayer.setColors(intArrayOf(startColor, endColor))
        middleLayer.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
        middleLayer.setSize(viewWidth, viewHeight)
        middleLayer.setBounds(0, 0, viewWidth, viewHeight)
        middleLayer.setCornerRadius(cornerRadius)

        // Render all layers onto a bitmap
        if (viewWidth > 0 && viewHeight > 0) {
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            bottomLayer.draw(canvas)
            // The gradient has the same bounds as the bottom layer, so the bottom color shows only
            // through translucent gradient colors.
            middleLayer.draw(canvas)
            topLayer.draw(canvas)

            view.background = BitmapDrawable(viewContext.resources,bitmap)
        }
    }
}
