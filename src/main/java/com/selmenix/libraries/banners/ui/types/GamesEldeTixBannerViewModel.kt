package com.selmenix.libraries.banners.ui.types

import android.app.Activity
import account.sync.SelmeNixAdsRepository
import app.ads.AdsRepository
import app.lifecycle.BaseViewModel
import banner.BannerClickHandler
import banner.GamesEldeTixBannerEvent
import banner.GamesEldeTixBannerUiState
import banner.ViewModelClickReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class GamesEldeTixBannerViewModel(
    val adsService: AdsRepository,
    val selmeNixRepository: SelmeNixAdsRepository
) : BaseViewModel<GamesEldeTixBannerUiState, GamesEldeTixBannerEvent>(
    GamesEldeTixBannerUiState(isLoading = false)
) {
    /**
     * Starts false to match the initial UI state given to the base class, so the banner begins
     * hidden.
     */
    val visibleState = MutableStateFlow(value = false)

    override fun createUiStateFlow(): Flow<GamesEldeTixBannerUiState> {
        // Each visibility value becomes a new UI state carrying only that flag.
        return visibleState.map { visible ->
            GamesEldeTixBannerUiState(
                isLoading = visible
            )
        }
    }

    /** A tap on the banner: loading on, then the ShowAds effect. */
    fun onBannerClick() = ViewModelClickReference(this)()

    /** Loads and shows the coins ad in [activity]; a completed ad fetches the coins. */
    fun showAds(activity: Activity) = BannerClickHandler(this, activity)(GamesEldeTixBannerEvent.ShowAds)

}
