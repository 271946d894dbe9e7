/*
 * Inflates the gems layout and binds two background views, a reward image, a TeamCardView and a
 * count text, all looked up under the new root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.common.omadaviews.TeamCardView
import com.selmenix.squad.R

/**
 * View binding of layout/gems_v2: a reward (an icon or a card) and its count on a gradient.
 */
class GemsV2Binding(
    val root: View,
    val gradientBackground: View,
    val fillBackground: View,
    val ivReward: ImageView,
    val cvCard: TeamCardView,
    val countText: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GemsV2Binding {
            val root = inflater.inflate(R.layout.gems_v2, parent, false)
            // If parent is null, nothing is added even when attachToParent is true, and the root
            // keeps no LayoutParams from its XML.
            if (attachToParent) parent?.addView(root)
            // ivReward and cvCard are both required lookups, so the layout must hold both ids or
            // this throws IllegalArgumentException.
            return GemsV2Binding(
                root,
                ViewCompat.requireViewById(root, R.id.gradient_background),
                ViewCompat.requireViewById(root, R.id.fill_background),
                ViewCompat.requireViewById(root, R.id.iv_reward),
                ViewCompat.requireViewById(root, R.id.cv_card),
                ViewCompat.requireViewById(root, R.id.count_text)
            )
        }
    }
}
