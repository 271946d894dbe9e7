/*
 * Wraps a view model as a no-argument click callback that runs SetLoadingCoroutine in the view
 * model's coroutine scope.
 */
package banner

import androidx.lifecycle.viewModelScope
import com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel
import kotlinx.coroutines.launch

class ViewModelClickReference(
    private val viewModel: GamesEldeTixBannerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            SetLoadingCoroutine(viewModel).run()
        }
    }
}
