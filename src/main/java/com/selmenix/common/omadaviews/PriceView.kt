/*
 * Constraint-layout view that inflates its price layout into itself at construction and afterwards
 * only changes the text and text size of that layout's text view.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import h9.PriceBinding

class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: PriceBinding? = null

    init {
        binding = PriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPrice(price: Int) {
        // A literal "x" goes before the number, so a price of 3 shows as "x3".
        binding?.text?.text = "x$price"
    }

    fun setTextSize(size: Float) {
        // The size is read as sp, so it scales with the user's font setting.
        binding?.text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
