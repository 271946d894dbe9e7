/*
 * Inflates the monthly-offer tile and fetches its title, subtitle and PriceView.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.common.omadaviews.PriceView
import com.selmenix.squad.R

/**
 * View binding of layout/shop_monthly_offer.
 */
class ShopMonthlyOfferBinding(
    val root: View,
    val title: TextView,
    val subtitle: TextView,
    val price: PriceView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShopMonthlyOfferBinding {
            val root = inflater.inflate(R.layout.shop_monthly_offer, parent, false)
            // With attachToParent false, the caller must add root to a parent itself.
            if (attachToParent) parent?.addView(root)
            // title and subtitle are both TextViews, so the order of their two lookups must match
            // the constructor's or the texts land in swapped views.
            return ShopMonthlyOfferBinding(
                root,
                ViewCompat.requireViewById(root, R.id.title),
                ViewCompat.requireViewById(root, R.id.subtitle),
                ViewCompat.requireViewById(root, R.id.price)
            )
        }
    }
}
