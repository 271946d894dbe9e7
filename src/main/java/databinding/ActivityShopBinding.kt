/*
 * Inflates the shop activity layout and keeps only its top view, looking up no child views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.selmenix.squad.R

/**
 * View binding of layout/activity_shop.
 */
class ActivityShopBinding(
    val root: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityShopBinding {
            // With no parent, the root's layout_ attributes give no LayoutParams until it is
            // attached.
            val root = inflater.inflate(R.layout.activity_shop, null, false)
            return ActivityShopBinding(root)
        }
    }
}
