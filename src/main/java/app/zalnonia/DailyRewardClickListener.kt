/*
 * Click handler for reward tiles: it reads the index from the tapped tile's model and launches
 * claimZalnoNia with that index on the activity view model's scope and dispatcher.
 */
package app.zalnonia

import android.view.View
import androidx.lifecycle.viewModelScope
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardFinalView
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import com.evrobex.selmenix.shop.ui.zalnoNia.claimZalnoNia
import kotlinx.coroutines.launch

class DailyRewardClickListener(private val activity: WeeklyRewardActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A view of any other type, a null view or a null model gives a null index, so no claim is
        // launched.
        val index = (view as? DailyRewardView)?.model?.index ?: (view as? DailyRewardFinalView)?.model?.index
        with (activity.viewModel) {
            if (index != null) {
                viewModelScope.launch(dispatcher) {
                    claimZalnoNia(activity.viewModel, index, index)
                }
            }
        }
    }
}
