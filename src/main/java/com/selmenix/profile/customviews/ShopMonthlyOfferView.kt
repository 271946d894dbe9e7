/*
 * Monthly offer banner that shows a title, a subtitle and a price, and hides itself when the price
 * is zero.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ib.ShopMonthlyOfferBinding

class ShopMonthlyOfferView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var binding: ShopMonthlyOfferBinding? = null

    init{
        binding = ShopMonthlyOfferBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitleAndSubtitle(title: String, subtitle: String) {
        binding?.let { binding ->
            binding.subtitle.text = subtitle
            binding.title.text = title
        }
    }

    fun setPrice(price: Int) {
        // Example: setPrice(0) sets GONE, while any other value, negative included, makes the view
        // VISIBLE. The price is passed to the price view in both cases.
        visibility = if(price == 0) View.GONE else View.VISIBLE
        binding?.price?.setPrice(price)
    }

}
