/*
 * Inflates the weekly reward card and fetches its seven child views, two plain views, two images
 * and three texts, as typed fields.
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
 * View binding of layout/weekly_reward.
 */
class WeeklyRewardBinding(
    val root: View,
    val mainLayout: View,
    val gradientView: View,
    val ivLegend: ImageView,
    val ivLegendDiamonds: ImageView,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val tvGo: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WeeklyRewardBinding {
            // One inflate per call; the binding keeps nothing but the views it was built with.
            val root = inflater.inflate(R.layout.weekly_reward, parent, false)
            // Adding root to parent before the lookups does not change them, since each lookup
            // searches root's own subtree.
            if (attachToParent) parent?.addView(root)
            // main_layout and gradient_view are bound only as View, so they offer no type-specific
            // calls.
            return WeeklyRewardBinding(
                root,
                ViewCompat.requireViewById(root, R.id.main_layout),
                ViewCompat.requireViewById(root, R.id.gradient_view),
                ViewCompat.requireViewById(root, R.id.iv_legend),
                ViewCompat.requireViewById(root, R.id.iv_legend_diamonds),
                ViewCompat.requireViewById(root, R.id.tv_title),
                ViewCompat.requireViewById(root, R.id.tv_subtitle),
                ViewCompat.requireViewById(root, R.id.tv_go)
            )
        }
    }
}
