/*
 * Builds a card's background layers from the pixel sizes its views currently have. It draws a flat
 * dark gradient, then a blurred glass bitmap made of a base gradient with a highlight and a shadow
 * layered on top, then a blurred dark top shade. Finally it sets the card's corner radius. It has
 * to run after layout, because a width or height of zero makes Bitmap.createBitmap throw.
 */
package app.share.sticker

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import com.selmenix.common.omadaviews.ShareGenericCard
import app.log.AppLog
import ui.BitmapUtils

/**
 * Draws the layered, blurred gradient backgrounds of a [ShareGenericCard] from its measured view sizes.
 */
internal class ShareCardBackgroundTask(
    private val card: ShareGenericCard,
) : Runnable {
    override fun run() {
        with(card.binding) {
            val cardW = container.width
            val cardH = container.height
            // The corner radius is 10% of the card height. For example, a 200px card gets 20px
            // corners.
            val radius = cardH * 0.1f

            // 1. Background
            backgroundView.background = GradientDrawable().apply {
                colors = intArrayOf(Color.parseColor("#2D2338"), Color.parseColor("#271E31"))
                setBounds(0, 0, cardW, cardH)
                cornerRadius = radius
            }

            // 2. Blurred gradient layers
            val density = (card.context?.resources?.displayMetrics?.densityDpi
                ?: Resources.getSystem().displayMetrics.densityDpi) / 160f
            // density is densityDpi / 160, and it falls back to the system metrics when the card
            // has no context. For example, at 480dpi density is 3, so cutWidth is 6px.
            val cutWidth = (2f * density).toInt()

            // An alpha of 127 gives a roughly half-opaque white highlight, and an alpha of 168
            // gives a darker shadow.
            val highlight = ColorUtils.setAlphaComponent(Color.WHITE, 127)
            val shadow = ColorUtils.setAlphaComponent(Color.BLACK, 168)
            val transparent = ContextCompat.getColor(card.context, android.R.color.transparent)

            val base = GradientDrawable().apply {
                setSize(cardW, cardH)
                colors = intArrayOf(Color.parseColor("#2D2338"), Color.parseColor("#271E31"))
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                setBounds(0, 0, cardW, cardH)
                cornerRadius = radius
            }
            val maskTop = GradientDrawable().apply {
                setSize(cardW, cardH)
                colors = intArrayOf(highlight, transparent)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                // The top of these bounds starts at y = 2, which shifts the highlight down 2px so
                // the top rows show only the base.
                setBounds(0, 2, cardW, cardH)
                cornerRadius = radius
            }
            val maskBottom = GradientDrawable().apply {
                setSize(cardW, cardH)
                colors = intArrayOf(transparent, shadow)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                setBounds(0, 0, cardW, cardH)
                cornerRadius = radius
            }

            // The drawing order matters: the base goes first, then the highlight, then the shadow,
            // each painted over the layer before it.
            val bitmap = Bitmap.createBitmap(cardW, cardH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            base.draw(canvas)
            maskTop.draw(canvas)
            maskBottom.draw(canvas)
            val blurred = BitmapUtils.blur(bitmap, cutWidth, radius, 2)
            glassOverlay.background = BitmapDrawable(card.resources, blurred)

            // 3. Top shade
            val shadeRadius = topShade.height * 0.1f
            val shadeW = topShade.width
            val shadeH = topShade.height
            // Unlike the card layers, the shade uses 3 × density and a radius of 10% of topShade's
            // own height.
            val weightW = (3f * density).toInt()
            val shade = GradientDrawable().apply {
                setSize(shadeW, shadeH)
                // A colour int of 0 is fully transparent, so the shade fades from dark at the top
                // to nothing at the bottom.
                colors = intArrayOf(Color.parseColor("#13091D"), 0)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                setBounds(0, 0, shadeW, shadeH)
                cornerRadius = shadeRadius
            }
            val shadeBitmap = BitmapUtils.blur(
                shade.toBitmap(shadeW, shadeH, Bitmap.Config.ARGB_8888),
                weightW,
                shadeRadius,
                0,
            )
            topShade.background = BitmapDrawable(card.resources, shadeBitmap)
            // The card's corner radius follows topShade's height, not the container's height.
            cardView.radius = shadeRadius
            AppLog.forest.d("hey")
        }
    }
}
