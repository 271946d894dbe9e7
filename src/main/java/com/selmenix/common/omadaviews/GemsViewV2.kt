/*
 * A reward badge showing an "x" count with either an icon or a card. The constructor paints two
 * stacked backgrounds from one fixed colour: a bottom-to-top gradient and a plain fill. It does so
 * through a posted runnable on the root. setBoostUi and setNbGems show the icon with the given
 * count and hide the card. setCardUi does the reverse and always shows "x1".
 */
package com.selmenix.common.omadaviews

import androidx.core.graphics.ColorUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GemsV2Binding
import cards.CardModel
import resources.DrawableIds
import utils.DimenUtils

class GemsViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: GemsV2Binding? = null

    init {
        binding = GemsV2Binding.inflate(LayoutInflater.from(context), this, true)
        applyBackgroundColor("#2D2338")
    }

    /**
     * When low is true the corners are 14 dp, otherwise 40 dp. The only call, in init, uses the
     * default.
     */
    private fun applyBackgroundColor(color: String, low: Boolean = false) {

        // solidColor is the parsed colour itself, and translucentColor is derived from it through ColorUtils.setAlphaComponent with 200.
        val translucentColor = ColorUtils.setAlphaComponent(Color.parseColor(color), 200)
        val solidColor = Color.parseColor(color)
        val radiusDp = if(low) 14F else 40F
        binding?.apply {

            // The drawables are built on a posted runnable, not inline.
            root.post {

                applyGradientBackgrounds(this, this@GemsViewV2, translucentColor, solidColor, radiusDp)
            }
        }
    }

    private fun applyGradientBackgrounds(
        binding: GemsV2Binding,
        view: View,
        colorStart: Int,
        colorEnd: Int,
        borderRadiusDp: Float
    ) {
        // gradientBackground runs from translucentColor at the bottom to solidColor at the top. fillBackground uses translucentColor
        // at both ends, so it is a solid fill with the same corners.
        binding.gradientBackground.background = createGradientDrawable(
            colorStart,
            colorEnd,
            DimenUtils.dpToPx(borderRadiusDp, view.context)
        )

        binding.fillBackground.background = createGradientDrawable(
            colorStart,
            colorStart,
            DimenUtils.dpToPx(borderRadiusDp, view.context)
        )
    }

    /**
     * borderRadius is in pixels; applyGradientBackgrounds converts from dp before calling.
     */
    fun createGradientDrawable(
        colorStart: Int,
        colorEnd: Int,
        borderRadius: Float
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(colorStart, colorEnd)
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = borderRadius
        return gradientDrawable
    }

    fun setBoostUi(gems: Int) {

        binding?.apply {

            countText.text = "x$gems"
            cvCard.visibility = View.GONE
            ivReward.visibility = View.VISIBLE
            ivReward.setImageResource(DrawableIds.boost)
        }
    }

    fun setCardUi(cardModel: CardModel) {

        binding?.apply {

            // The card UI always shows a count of one, whatever the card.
            countText.text = "x1"
            cvCard.visibility = View.VISIBLE
            ivReward.visibility = View.GONE
            // The hidden icon is reset to the gem drawable while the card is shown.
            ivReward.setImageResource(DrawableIds.gem)
            cvCard.setImagePadding(2)
            cvCard.bindCard(cardModel)
        }
    }

    fun setNbGems(gems: Int) {

        binding?.apply {

            countText.text = "x$gems"
            cvCard.visibility = View.GONE
            ivReward.visibility = View.VISIBLE
            ivReward.setImageResource(DrawableIds.gem)
        }
    }
}
