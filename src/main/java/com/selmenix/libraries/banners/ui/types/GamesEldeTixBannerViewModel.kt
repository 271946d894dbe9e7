package com.selmenix.libraries.banners.ui.types

import account.sync.SelmeNixAdsRepository
import app.ads.AdsRepository
import app.lifecycle.BaseViewModel
import banner.GamesEldeTixBannerEvent
import banner.GamesEldeTixBannerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class GamesEldeTixBannerViewModel(
    private val adsService: AdsRepository,
    private val selmeNixAdsRepository: SelmeNixAdsRepository
) : BaseViewModel<GamesEldeTixBannerUiState, GamesEldeTixBannerEvent>(
    GamesEldeTixBannerUiState(visible = false)
) {
    /**
     * Starts false to match the initial UI state given to the base class, so the banner begins
     * hidden.
     */
    private val visibleState = MutableStateFlow(value = false)

    override fun state(): Flow<GamesEldeTixBannerUiState> {
        // Each visibility value becomes a new UI state carrying only that flag.
        return visibleState.map { visible ->
            GamesEldeTixBannerUiState(
                visible = visible
            )
        }
    }

}
