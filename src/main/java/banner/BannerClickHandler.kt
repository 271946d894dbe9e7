/*
 * Turns banner events into work: only a ShowAds event starts LoadAdsCoroutine for this activity,
 * on the Default dispatcher, inside the view model's coroutine scope.
 */
package banner

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BannerClickHandler(
    val viewModel: GamesEldeTixBannerViewModel,
    val activity: Activity
) : (GamesEldeTixBannerEvent) -> Unit {

    override fun invoke(event: GamesEldeTixBannerEvent) {
        // Any other event type is ignored.
        if (event is GamesEldeTixBannerEvent.ShowAds) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                LoadAdsCoroutine(viewModel, activity).run()
            }
        }
    }
}
