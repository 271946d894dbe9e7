/*
 * Inflates the weekly summary activity layout and binds its count text, next button and pager,
 * throwing at inflate time if any of them is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.selmenix.squad.R

/**
 * View binding of layout/activity_weekly_summary.
 */
class ActivityWeeklySummaryBinding(
    val root: View,
    val countText: TextView,
    val nextButton: View,
    val viewPager: ViewPager2
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityWeeklySummaryBinding {
            val root = inflater.inflate(R.layout.activity_weekly_summary, null, false)
            // The explicit type arguments fix what each lookup returns; a view that has one of
            // these ids but another class fails with ClassCastException.
            return ActivityWeeklySummaryBinding(
                root,
                ViewCompat.requireViewById<TextView>(root, R.id.count_text),
                ViewCompat.requireViewById<View>(root, R.id.next_button),
                ViewCompat.requireViewById<ViewPager2>(root, R.id.view_pager)
            )
        }
    }
}
