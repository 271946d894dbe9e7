/*
 * Compound button that inflates cv_selmenix_button and styles it from attributes: fill color and
 * corner factor, title, text size, vertical padding and an optional gradient strip. The font,
 * topBottomPadding, text and textSize properties push their values into the title view from their
 * setters, so assigning them at runtime restyles the button. Their initial values are only
 * recorded and are never applied until a setter runs.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.share.Styleables
import app.ui4.applyFont
import app.ui4.applyShapeBackground
import uiutil.setCustomGradient
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import databinding.OmadaButtonBinding

class SelmenixButton(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val binding: OmadaButtonBinding

    var font: Int = R.font.roobert_medium
        set(value) {
            binding.tvTitle.applyFont(value)
            field = value
        }

    /**
     * Stored in dp. The setter converts it with densityDpi / 160, so 8 at 480dpi pads 24px above
     * and below.
     */
    var topBottomPadding: Int = 8
        set(value) {
            val metrics = if (context != null) context.resources.displayMetrics else Resources.getSystem().displayMetrics
            val dpi = metrics.densityDpi
            val density = dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
            val dp = (density * value).toInt()
            binding.tvTitle.setPadding(0, dp, 0, dp)
            field = value
        }

    var text: String = ""
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    var textSize: Int = 14
        set(value) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
            field = value
        }

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.cv_selmenix_button, this, false)

        addView(root)
        val binding = OmadaButtonBinding.bind(root)
        // binding must be assigned before the textSize and topBottomPadding setters below run,
        // because both write to binding.tvTitle.
        this.binding = binding

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, Styleables.selmenixButton, 0, 0)
        // Read as a resource id and then resolved with ContextCompat.getColor, so the attribute
        // must reference a color resource. Without it, the button uses selmenixDark.
        val buttonColor = typedArray.getResourceId(0, R.color.selmenixDark)
        val mainCornerRadius = typedArray.getFloat(1, 0.5f)

        val title =
            typedArray.getString(5)
        val padding =
            typedArray.getInt(6, -1)
        val size =
            typedArray.getInt(4, -1)
        // -1 marks a missing attribute, which leaves the layout's own text size and padding in
        // place.
        if (size != -1) {
            textSize = size
        }
        if (padding != -1) {
            topBottomPadding = padding
        }
        val showRainbow = typedArray.getBoolean(3, false)
        typedArray.recycle()

        binding.mainView.applyShapeBackground(
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, buttonColor)),
            cornerRadiusFactor = mainCornerRadius
        )

        // The gradient is applied to ivRainbow whether or not it is shown, and it uses the same
        // corner factor as the main background.
        setCustomGradient(
            mainCornerRadius,
            GradientDrawable.Orientation.RIGHT_LEFT,
            binding.ivRainbow,
            intArrayOf(Color.parseColor("#1DC9FF"), Color.parseColor("#FF17DA"), Color.parseColor("#FFF500"))
        )

        binding.tvTitle.text = title
        binding.ivRainbowBlur.isVisible = showRainbow
        // Both rainbow views share one visibility, which is on only when the boolean attribute at
        // index 3 is true.
        binding.ivRainbow.isVisible = binding.ivRainbowBlur.isVisible
    }

}
