/*
 * Inflates the weekly recap share screen and resolves its recap card, close button and three share
 * buttons once, up front, so callers use fields instead of repeated lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.selmenix.squad.R
import com.selmenix.weeklysummary.customview.WeeklyRecapCard

/**
 * View binding of layout/activity_weekly_recap_share_card.
 */
class ActivityWeeklyRecapShareCardBinding(
    val root: View,
    val statView: WeeklyRecapCard,
    val closeButton: View,
    val snapchatButton: View,
    val instagramButton: View,
    val genericButton: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityWeeklyRecapShareCardBinding {
            // A null parent means the top view's layout_ attributes are not turned into
            // LayoutParams; whoever attaches the view must supply them.
            val root = inflater.inflate(R.layout.activity_weekly_recap_share_card, null, false)
            // Each requireViewById throws IllegalArgumentException if its id is absent under root,
            // so a layout missing any of these views fails here rather than later.
            return ActivityWeeklyRecapShareCardBinding(
                root,
                ViewCompat.requireViewById(root, R.id.stat_view),
                ViewCompat.requireViewById(root, R.id.close_button),
                ViewCompat.requireViewById(root, R.id.snapchat_button),
                ViewCompat.requireViewById(root, R.id.instagram_button),
                ViewCompat.requireViewById(root, R.id.generic_button),
            )
        }
    }
}
