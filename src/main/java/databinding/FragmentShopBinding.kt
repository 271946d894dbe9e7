/*
 * Inflates the shop fragment layout into an optional parent and resolves all fourteen child views
 * once. The result holds a close button, a ShopMonthlyOfferView, a JerseyOpeView and a
 * LensOpeView. It also holds a card pack title with three ShopCardPack sizes and a skins section
 * with a TabLayout, a RecyclerView, a shadow view and a placeholder text and image. Callers read
 * these fields directly instead of searching the view tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selmenix.profile.customviews.JerseyOpeView
import com.selmenix.profile.customviews.LensOpeView
import com.selmenix.profile.customviews.ShopCardPack
import com.selmenix.profile.customviews.ShopMonthlyOfferView
import com.selmenix.squad.R

/**
 * View binding of layout/fragment_shop.
 */
class FragmentShopBinding(
    val root: View,
    val btnClose: View,
    val cvMonthlyOffer: ShopMonthlyOfferView,
    val cvOpe: JerseyOpeView,
    val cvLens: LensOpeView,
    val tvCardPack: TextView,
    val cvPackDefault: ShopCardPack,
    val cvPackMedium: ShopCardPack,
    val cvPackBig: ShopCardPack,
    val tvSkins: TextView,
    val avatarTl: TabLayout,
    val shadowView: View,
    val rvAvatars: RecyclerView,
    val tvPlaceholder: TextView,
    val ivPlaceholder: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShopBinding {
            // The parent is passed only to build LayoutParams from the root's layout_ attributes;
            // attachToRoot stays false so root is the inflated layout and not the parent.
            val root = inflater.inflate(R.layout.fragment_shop, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments follow constructor order, and each lookup's type comes from its parameter.
            // Swapping two ids of different view classes fails with ClassCastException, and any
            // absent id throws IllegalArgumentException.
            return FragmentShopBinding(
                root,
                ViewCompat.requireViewById(root, R.id.btn_close),
                ViewCompat.requireViewById(root, R.id.cv_monthly_offer),
                ViewCompat.requireViewById(root, R.id.cv_ope),
                ViewCompat.requireViewById(root, R.id.cv_lens),
                ViewCompat.requireViewById(root, R.id.tv_card_pack),
                ViewCompat.requireViewById(root, R.id.cv_pack_default),
                ViewCompat.requireViewById(root, R.id.cv_pack_medium),
                ViewCompat.requireViewById(root, R.id.cv_pack_big),
                ViewCompat.requireViewById(root, R.id.tv_skins),
                ViewCompat.requireViewById(root, R.id.avatar_tl),
                ViewCompat.requireViewById(root, R.id.shadow_view),
                ViewCompat.requireViewById(root, R.id.rv_avatars),
                ViewCompat.requireViewById(root, R.id.tv_placeholder),
                ViewCompat.requireViewById(root, R.id.iv_placeholder)
            )
        }
    }
}
