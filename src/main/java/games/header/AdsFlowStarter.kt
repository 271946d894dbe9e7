/*
 * Loads a coin ad on Dispatchers.Default through the view model's adsService and checks the
 * returned state. Only a Completed load triggers fetchSelmeNixAds and then clears the view model's
 * loading flag. Any other state ends the inner coroutine and leaves loading unchanged.
 */
package games.header

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selmenix.games.ui.league.GamesHeaderViewModel
import kotlinx.coroutines.launch
import app.ads.AdsLoadState
import app.ads.AdsRepository
import kotlinx.coroutines.Dispatchers

class AdsFlowStarter(
    private val viewModel: GamesHeaderViewModel,
    private val activity: Activity,
) {
    fun start() {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val adsState = viewModel.adsService.loadAd(
                activity = activity,
                adsType = AdsRepository.AdsType.AdsCoins,
            )

            // This coroutine is launched only after loadAd has returned adsState, so the when
            // always sees the finished load result.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                when (adsState) {
                    AdsLoadState.Completed -> {
                        viewModel.selmeNixAdsRepository.fetchSelmeNixAds()
                        viewModel.loading.value = false
                    }

                    else -> return@launch
                }
            }
        }
    }
}
