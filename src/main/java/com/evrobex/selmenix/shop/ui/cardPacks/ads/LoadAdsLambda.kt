/*
 * Starts the reward flow: club members have their rewards claimed at once, and everyone else gets
 * a ShowAds effect.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import androidx.lifecycle.viewModelScope
import app.ads.AdsLoadState
import kotlinx.coroutines.launch

class LoadAdsLambda(private val viewModel: PririLixViewModel) {
    suspend operator fun invoke() {
        viewModel.clubMode.value = true
        if (viewModel.clubManager.isClubMember()) {
            // Members skip the ad and get the rewards right away
            viewModel.viewModelScope.launch {
                // Passing Completed makes the fetch claim the pack as if an ad had finished.
                FetchRewardsLambda(viewModel, AdsLoadState.Completed)()
            }
        } else {
            viewModel.sendEffect(PririLixAction.ShowAds)
        }
    }
}
