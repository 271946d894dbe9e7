package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GemsBinding
import resources.DrawableIds

class GemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: GemsBinding? = null

    init {

        binding = GemsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setGemCountByType(
        count: Int,
        type: Int,
    ) {

        binding?.apply {

            // The count is shown with an x prefix, for example 3 becomes "x3".
            countText.text = "x$count"
            when (type) {

                // Types 1 to 3 select their own icon; any other value, including 0, falls back to
                // the generic gem.
                1 -> icon.setImageResource(DrawableIds.gemType1)
                2 -> icon.setImageResource(DrawableIds.gemType2)
                3 -> icon.setImageResource(DrawableIds.gemType3)
                else -> icon.setImageResource(DrawableIds.gem)
            }
        }
    }

    fun setGemCountAndIcon(
        count: Int,
        icon: Int?,
    ) {

        // A zero count or null icon hides the whole view. A later valid call shows it
        // again.
        if(count == 0 || icon == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        binding?.apply {
            countText.text = "x$count"
            this.icon.setImageResource(icon)
        }
    }

    fun setBoostView(count: Int) {

        binding?.apply {

            countText.text = "x$count"
            icon.setImageResource(DrawableIds.boost)
        }
    }

    fun setUpLightView(count: Int) {

        binding?.apply {

            countText.text = "x$count"
            icon.setImageResource(DrawableIds.light)
        }
    }

    fun setUpView(count: Int) {

        binding?.apply {

            countText.text = "x$count"
            // Both branches pick the same drawable, so the count only decides whether the view is
            // hidden or shown again. The text is still set when it is hidden.
            val resId = if (count == 0) {
                visibility = View.GONE
                DrawableIds.gem
            }
            else {
                visibility = View.VISIBLE
                DrawableIds.gem
            }

            icon.setImageResource(resId)
        }
    }
}
