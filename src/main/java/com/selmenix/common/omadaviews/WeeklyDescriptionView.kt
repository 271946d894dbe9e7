/*
 * Displays a value in a rounded, colored panel, optionally with a description text and image, and
 * styles itself from XML attributes. Construction inflates the layout, reads the attributes and
 * applies the chosen Style through setUpViewFromtype. setUpViewFromtype sends the solid-color
 * styles to applyDescriptionColor and the gradient style to applyGradientColors. Both of those
 * post their view changes to the root view, so the changes run after the current call returns.
 * Callers then update the shown value through setText or setValueWithFormat.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import a0.a_2
import databinding.WeeklyDescriptionViewBinding
import extensions.animateValue
import gradients.GradientColors
import resources.ColorIds
import resources.DrawableIds
import resources.StyleableIds
import utils.DimenUtils

class WeeklyDescriptionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * The constructor argument is not kept as a property; fromOrdinal supplies the mapping from
     * integers instead.
     */
    enum class Style(value: Int) {
        BLACK(0),
        BLUE(1),
        GRADIENT(2),
        BLACK_WITTH_DESCRIPTION(3),
        BLUE_WITH_DESCRIPTTION(4),
        GREEN(5);

        companion object {
            fun fromOrdinal(index: Int): Style =
                when (index) {
                    0 -> BLACK
                    1 -> BLUE
                    2 -> GRADIENT
                    3 -> BLACK_WITTH_DESCRIPTION
                    4 -> BLUE_WITH_DESCRIPTTION
                    5 -> GREEN
                    else -> BLACK
                }
        }
    }

    /**
     * This is declared before the init block, so the binding exists when init applies styles,
     * because property initializers and init blocks run in source order.
     */
    private val binding: WeeklyDescriptionViewBinding = WeeklyDescriptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.WeeklyDescriptionView, 0, 0) .apply {
            val style = getInt(StyleableIds.WeeklyDescriptionView_type, 0)
            setUpViewFromtype(Style.fromOrdinal(style))
            // A value of -1 marks an unset attribute, and in that case the layout's own
            // description text is left in place.
            val descriptionTextId  =getResourceId(StyleableIds.WeeklyDescriptionView_descriptionText, -1)
            if (descriptionTextId != -1) {
                binding.tvDescription.text = context.getString(descriptionTextId)
            }
            val imageDescId  =getResourceId(StyleableIds.WeeklyDescriptionView_descriptionImage, DrawableIds.descriptionIcon)

            binding.ivDescription.setImageResource(imageDescId)

            // The size is read as an integer and applied in sp, defaulting to 26sp. recycle must
            // come after the last read.
            setValueTextSize(getInt(StyleableIds.WeeklyDescriptionView_valueTextSize, 26).toFloat())
            recycle()
        }
    }

    /**
     * Colors run from bottom to top, so the first argument is the bottom color. The radius is used
     * as given, so callers convert it to pixels first.
     */
    fun createTwoColorDrawable(styleBColor: Int, styleEColor: Int, dpToPx: Float): GradientDrawable {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                styleBColor, styleEColor
            )
        )
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.cornerRadius = dpToPx

        return gradient
    }

    fun createGradientDrawable(colors: IntArray, dpToPx: Float, orientation: GradientDrawable.Orientation): GradientDrawable {
        val gradient = GradientDrawable(
            orientation,
            colors
        )
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.cornerRadius = dpToPx

        return gradient
    }

    fun setValueWithFormat(oldNbGems: Int, nbGems: Int, function: (Int) -> Unit) {
        // The new value is shown at once; animateValue then receives the new value first and the
        // old one second.
        binding.tvValue.text = nbGems.toString()
        binding.tvValue.animateValue(nbGems, oldNbGems, function)
    }

    fun setValueTextSize(size: Float) {
        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setText(value: String) {
        // Both value views get the text, so it appears in whichever one the current style made
        // visible.
        binding.tvValue.text = value
        binding.tvValueWithDescription.text = value
    }

    fun setUpViewFromtype(type: Style) {
        when ( type) {
            Style.BLUE_WITH_DESCRIPTTION -> {
                applyDescriptionColor("#5082DD", withDescription = true, hexColorInt = null)
            }
            Style.BLUE -> {
                applyDescriptionColor("#5082DD", withDescription = false, hexColorInt = null)
            }
            Style.BLACK_WITTH_DESCRIPTION -> {
                applyDescriptionColor(hexColor = null, withDescription = true, hexColorInt =  ContextCompat.getColor(context, ColorIds.black))
            }
            Style.BLACK -> {
                applyDescriptionColor(hexColor = null, withDescription = false, hexColorInt =  ContextCompat.getColor(context, ColorIds.black))
            }
            Style.GREEN -> {
                applyDescriptionColor("#947709", withDescription = false, hexColorInt = null)
            }
            Style.GRADIENT -> applyGradientColors(GradientColors.colors(), withDescription = false)
        }
    }

    /**
     * A hex string takes precedence over hexColorInt. If both are null, the method returns and
     * leaves the views untouched.
     */
    private fun applyDescriptionColor (hexColor: String?, withDescription: Boolean = false, hexColorInt: Int? = null) {
        val mainColor = if (hexColor != null) {
            Color.parseColor(hexColor)
        } else if (hexColorInt != null) {
            hexColorInt
        } else {
            return
        }
        val alphaColor = a_2.m(mainColor, 200)
        // The corner radius is 14dp in the description layout and 40dp otherwise, converted to
        // pixels when the drawables are built.
        val dimension = if (withDescription) 14f else 40f

        binding.root.post {

            binding.apply {
                tvValueWithDescription.visibility = if (withDescription) VISIBLE else GONE
                tvDescription.visibility = if (withDescription) VISIBLE else GONE
                ivDescription.visibility = if (withDescription) VISIBLE else GONE
                tvValue.visibility = if (withDescription) GONE else VISIBLE

                // viewD fades from alphaColor at the bottom to mainColor at the top, while viewB
                // is a flat fill of alphaColor.
                viewD.background = createTwoColorDrawable(alphaColor, mainColor, DimenUtils.dpToPx(dimension, context))
                viewB.background = createTwoColorDrawable(alphaColor, alphaColor, DimenUtils.dpToPx(dimension, context))
            }
        }
    }


    private fun applyGradientColors(gradientColors: IntArray, withDescription: Boolean = false) {
        // The only caller passes withDescription as false, so the radius is 40, and it reaches
        // cornerRadius without dp conversion.
        val radius = if (withDescription) 14f else 40f

        binding.root.post {
            binding.tvValueWithDescription.visibility = GONE
            binding.tvDescription.visibility = GONE
            binding.ivDescription.visibility = GONE
            binding.tvValue.visibility = VISIBLE

            binding.viewD.background = createGradientDrawable(gradientColors, radius, GradientDrawable.Orientation.LEFT_RIGHT)
            // Both views get the same left-to-right gradient, and viewD is additionally set to 80%
            // opacity.
            binding.viewD.alpha = 0.8f

            binding.viewB.background = createGradientDrawable(gradientColors, radius, GradientDrawable.Orientation.LEFT_RIGHT)
        }
    }

}
