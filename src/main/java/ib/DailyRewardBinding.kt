/*
 * Inflates layout/daily_reward detached, adds it to the given parent when asked, and binds the
 * background layout, the reward image and the bonus text by id; a missing id throws at once.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/daily_reward.
 */
class DailyRewardBinding(
    val root: View,
    val backgroundLayout: View,
    val ivReward: ImageView,
    val tvBonus: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DailyRewardBinding {
            val root = inflater.inflate(R.layout.daily_reward, parent, false)
            // The root is added at the end of the parent's children, with the layout params built
            // for that parent during inflation.
            if (attachToParent) parent?.addView(root)
            return DailyRewardBinding(
                root,
                ViewCompat.requireViewById(root, R.id.background_layout),
                ViewCompat.requireViewById(root, R.id.iv_reward),
                ViewCompat.requireViewById(root, R.id.tv_bonus)
            )
        }
    }
}
