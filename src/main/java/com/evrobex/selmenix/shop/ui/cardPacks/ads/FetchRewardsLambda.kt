/*
 * Claims rewards for the cached pack once an ad has completed, then asks the view model to show
 * them as a gift effect.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import ad.UnlockDailyPackAd
import pririlix.PririLixDomain
import app.ads.AdsLoadState
import app.logging.Analytics.Tracker
import app.rewards7.RewardsUiMapper
import com.selmenix.squad.R

class FetchRewardsLambda(private val viewModel: PririLixViewModel, private val event: AdsLoadState) {
    suspend operator fun invoke() {
        // Stops when the cache holds null or the pack has no id, so club mode stays unchanged.
        val ads_pack = viewModel.repository.dataCache.getCachedValue() as PririLixDomain? ?: return
        val packId = ads_pack.id ?: return
        // Reset before the event check, so club mode ends false even when the ad did not complete.
        viewModel.clubMode.value = false
        if (event == AdsLoadState.Completed) {
            Tracker.trackEvent(UnlockDailyPackAd)
            val result = viewModel.repository.claimPririLix(packId)
            // A failed claim sends no effect and leaves nothing for the user to see.
            if (result.isSuccess) {
                val rewards = result.getOrThrow()
                val uiRewards = RewardsUiMapper.buildRewardsState(
                    viewModel.stringProvider.resolveString(R.string.rewarded_ad_rewards_title),
                    rewards.gifts
                )

                viewModel.sendEffect(
                    PririLixAction.ShowGift(uiRewards)
                )
            }
        }
    }
}
