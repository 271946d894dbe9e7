package banner

import android.app.Activity
import app.ads.AdsLoadState
import app.ads.AdsRepository.AdsType
import com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel

/**
 * Loads the Coins ad using the view model's ads service.
 */
class LoadAdsCoroutine(
    private val viewModel: GamesEldeTixBannerViewModel,
    private val activity: Activity,
) {
    suspend fun run() {
        val adsLoadState =
            viewModel.adsService.loadAd(
                activity = activity,
                adsType = AdsType.AdsCoins,
            )
        // Only Completed fetches daily coins and then clears visibleState. Any other state only
        // clears visibleState.
        when (adsLoadState) {
            // If done loading the ad.
            AdsLoadState.Completed -> {
                // Fetch the daily coins now.
                viewModel.selmeNixRepository.fetchSelmeNixAds()
                // Leave the loading state.
                viewModel.visibleState.value = false
            }

            // By default, just leave the loading state. The loading sequence failed somehow.
            else -> viewModel.visibleState.value = false
        }
    }
}
