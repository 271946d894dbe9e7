/*
 * Inflates the card-pack purchase screen and fetches its six views, including the ShopCardPack
 * custom view, as typed fields.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.profile.customviews.ShopCardPack
import com.selmenix.squad.R

/**
 * View binding of layout/fragment_card_pack_purchase.
 */
class FragmentCardPackPurchaseBinding(
    val root: View,
    val tvNbDiams: TextView,
    val packView: ShopCardPack,
    val nameText: TextView,
    val descriptionText: TextView,
    val buyButton: TextView,
    val closeButton: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardPackPurchaseBinding {
            // The layout must be inflated before any lookup, since each requireViewById searches
            // this root and its descendants.
            val root = inflater.inflate(R.layout.fragment_card_pack_purchase, parent, false)
            if (attachToParent) parent?.addView(root)
            // buy_button is bound as a TextView but close_button only as a View, so callers can
            // set text on the first and only listeners or visibility on the second.
            return FragmentCardPackPurchaseBinding(
                root,
                ViewCompat.requireViewById(root, R.id.tv_nb_diams),
                ViewCompat.requireViewById(root, R.id.pack_view),
                ViewCompat.requireViewById(root, R.id.name_text),
                ViewCompat.requireViewById(root, R.id.description_text),
                ViewCompat.requireViewById(root, R.id.buy_button),
                ViewCompat.requireViewById(root, R.id.close_button)
            )
        }
    }
}
