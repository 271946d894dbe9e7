/*
 * Confirms a region choice from a dialog by starting changeRegion in the view model's scope, then
 * closing the dialog.
 */
package app.settings.region

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.selmenix.settings.league.changeRegion
import com.selmenix.settings.league.SettingRegionViewModel
import kotlinx.coroutines.launch

class CountryClickListener(private val viewModel: SettingRegionViewModel, private val state: SettingRegionViewModel.RegionEvent) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // The state must be an AskforConfirmation event, or this cast throws.
        val country = (state as SettingRegionViewModel.RegionEvent.AskforConfirmation).userRegion
        viewModel.viewModelScope.launch(viewModel.exceptionHandler, block = { changeRegion(viewModel, country) })
        di.dismiss()
    }
}
