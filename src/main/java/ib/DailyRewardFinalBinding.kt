/*
 * Inflates the final daily-reward card and fetches its six child views once, handing them back as
 * typed fields.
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
 * View binding of layout/daily_reward_final.
 */
class DailyRewardFinalBinding(
    val root: View,
    val backgroundFinalLayout: View,
    val ivFinalDiams: ImageView,
    val ivCheck: ImageView,
    val tvFinalRewardTitle: TextView,
    val tvFinalRewardSubtitle: TextView,
    val tvFinalBonus: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DailyRewardFinalBinding {
            // The inflater never attaches; parent is passed only so the root gets layout params of
            // parent's type.
            val root = inflater.inflate(R.layout.daily_reward_final, parent, false)
            // With attachToParent true but a null parent, nothing is added and the binding still
            // comes back.
            if (attachToParent) parent?.addView(root)
            // Every view is searched for in root's own tree, not in parent's.
            return DailyRewardFinalBinding(
                root,
                ViewCompat.requireViewById(root, R.id.background_final_layout),
                ViewCompat.requireViewById(root, R.id.iv_final_diams),
                ViewCompat.requireViewById(root, R.id.iv_check),
                ViewCompat.requireViewById(root, R.id.tv_final_reward_title),
                ViewCompat.requireViewById(root, R.id.tv_final_reward_subtitle),
                ViewCompat.requireViewById(root, R.id.tv_final_bonus)
            )
        }
    }
}
