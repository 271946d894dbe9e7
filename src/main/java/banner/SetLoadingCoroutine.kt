package banner

import com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel

/**
 * Puts the banner into its loading state and asks for the ad to be shown.
 */
class SetLoadingCoroutine(
    private val viewModel: GamesEldeTixBannerViewModel,
) {
    suspend fun run() {
        // The flag is set before the event is dispatched, so it is already true when the handler
        // starts the ad.
        viewModel.visibleState.value = true
        viewModel.dispatchUiEffect(GamesEldeTixBannerEvent.ShowAds)
    }
}
