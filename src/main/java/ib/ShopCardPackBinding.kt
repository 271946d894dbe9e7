/*
 * Inflates the shop card-pack tile and fetches its pack image and its PriceView.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmenix.common.omadaviews.PriceView
import com.selmenix.squad.R

/**
 * View binding of layout/shop_card_pack.
 */
class ShopCardPackBinding(
    val root: View,
    val ivPack: ImageView,
    val price: PriceView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShopCardPackBinding {
            // Inflated against parent so the root's layout attributes are read for that parent's
            // type, yet never attached by the inflater itself.
            val root = inflater.inflate(R.layout.shop_card_pack, parent, false)
            if (attachToParent) parent?.addView(root)
            // Both lookups throw if their id is absent.
            return ShopCardPackBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_pack),
                ViewCompat.requireViewById(root, R.id.price)
            )
        }
    }
}
