/*
 * Click listener that finishes the given WeeklyRewardActivity on any click; the clicked view,
 * which may be null, is ignored.
 */
package app.zalnonia

import android.view.View
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity

/**
 * Weekly Reward close listener
 */
internal class WeeklyRewardCloseListener(
        private val activity: WeeklyRewardActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
