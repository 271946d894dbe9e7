/*
 * Custom view that inflates its own layout into itself and shows one of two lens images. Callers
 * pick the image with setUpView, passing DEFAULT or PACK.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import fb.R
import ib.LensOpeViewBinding

class LensOpeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding = LensOpeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUpView(viewType: ViewType) {
        when(viewType) {
            ViewType.DEFAULT -> {
                binding.image.setImageResource(R.drawable.lens_default)
            }

            ViewType.PACK -> {
                binding.image.setImageResource(R.drawable.lens_pack)
            }
        }
    }

    enum class ViewType {
        DEFAULT, PACK
    }
}
