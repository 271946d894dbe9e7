/*
 * Value pill view with a logo, an icon and a number text, styled light or dark from a theme
 * attribute read once at construction. The value setter is the only place that writes the number
 * text, and refresh runs it again. The dark style adds a rounded translucent background after
 * layout, changes the text color and hides the icon.
 */
package com.selmenix.common.omadaviews

import androidx.core.graphics.ColorUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorIds
import d9.StyleableIds
import h9.UnitBinding
import j9.setTextStyle

class SelmenixUnitView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: UnitBinding? = null

    var value: Int = 0
        set(value) {
            // A negative input shows "0" but keeps the old stored value. For example, setting 5
            // and then -3 shows "0" while value stays 5.
            if (value < 0) {
                binding?.value?.text = "0"
                return
            }
            field = value
            // The text is only written when both the binding and its logo view are present.
            binding?.logo?.let {
                binding?.value?.text = this.value.toString()
            }
        }

    init {
        binding = UnitBinding.inflate(LayoutInflater.from(context), this, true)
        val attributes =
            context.theme.obtainStyledAttributes(attrs, StyleableIds.SelmenixUnitView, 0, 0)
        // Defaults to 0, the LIGHT ordinal, when the attribute is missing. The enum's order has to
        // match the attribute's integer values.
        val mode = attributes.getInteger(StyleableIds.SelmenixUnitView_theme, 0)
        // Recycled straight after the single read, since the typed array is not used again.
        attributes.recycle()
        if (mode == Theme.DARK.ordinal) {
            applyDarkStyle()
        }

        binding?.value?.apply {
            setTextStyle(ContextCompat.getColorStateList(context, ColorIds.outline), alpha = 0.5f)
        }

        binding?.icon?.post {
            onLayoutPosted()
        }
    }

    private fun onLayoutPosted() {
    }

    private fun applyBackground(gd: GradientDrawable, view: SelmenixUnitView) {
        // Half the height as the radius gives semicircular ends, e.g. a 40px-tall view gets a 20px
        // radius.
        gd.cornerRadius = view.height / 2f
        // An alpha component of 67 out of 255 makes the fill translucent.
        gd.setColor(
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    Color.parseColor("#9755F6"), 67
                )
            )
        )
        binding?.value?.let {
            it.background = gd
        }
    }

    fun applyDarkStyle() {
        val drawable = GradientDrawable()
        // Posted because the radius depends on the view's height, which is only known after
        // layout.
        post {
            applyBackground(drawable, this)
        }

        binding?.value?.setTextColor(ContextCompat.getColor(context, ColorIds.textOnAccent))
        hideIcon()
    }

    fun hideIcon() {
        // GONE removes the icon from the layout, so it no longer takes any space.
        binding?.icon?.visibility = GONE
    }

    fun setImageLogo(@DrawableRes res: Int) {
        binding?.logo?.setImageResource(res)
    }

    /** Shows the stored value again, once the logo is set. */
    fun refresh() {
        // Reassigning the value runs the setter again, so after a negative assignment the text
        // goes back from "0" to the stored value, e.g. "5".
        value = value
    }

    enum class Theme {
        LIGHT, DARK
    }
}
