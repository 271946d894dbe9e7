/*
 * Builds the daily ad-pack banner state by combining the repository's cached pack, the clubMode
 * flag, club membership and a one-second ticker. Any emission from these inputs rebuilds the
 * title, pack name, image and either a countdown text or a button. The state flow emits nothing
 * until the cache holds a non-null pack. onResume refreshes that cache, and clicks and ad events
 * are passed to separate lambda objects that receive this view model.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import androidx.lifecycle.viewModelScope
import app.ads.AdsLoadState
import app.lifecycle.BaseViewModel
import app.lifecycle.StringResolver
import club.ClubSubscriptionManager
import com.selmenix.squad.R
import pririlix.PririLixRepository
import h90.h_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.ChronoUnit

class PririLixViewModel(
    internal val stringProvider: StringResolver,
    internal val repository: PririLixRepository,
    internal val clubManager: ClubSubscriptionManager,
) : BaseViewModel<PririLixUiState, PririLixAction>(
    PririLixUiState()
) {

    /**
     * Emits every second with no end, so the countdown text updates even when no other input
     * changes. It runs until the collecting scope is cancelled.
     */
    private val ticker = flow {
        while (true) {
            delay(1000)
            emit(Unit)
        }
    }

    /**
     * Starts false and is passed to the button state as its second argument.
     */
    internal val clubMode = MutableStateFlow(false)

    private val pririLixStateFlow: Flow<PririLixUiState> =
        combine(
            repository.cacheFlow.filterNotNull(), clubMode, clubManager.membershipFlow, ticker
        ) { pririLix, isAvailable, isClub, _ ->
            val title = if (isClub) {
                stringProvider.resolveString(R.string.shop_daily_ads_banner_title_club)
            } else {
                stringProvider.resolveString(R.string.shop_daily_ads_banner_title)
            }

            val now = h_2.K()
            val nextClaimAvailable = pririLix.nextClaimAvailable
            // The countdown is shown only while a next claim time exists and the current time is
            // not past it. A null or passed time shows the button instead.
            val buttonState = if (nextClaimAvailable != null && now <= nextClaimAvailable) {
                // time until next claim from now in hours, minutes and seconds
                val current = h_2.K()
                val hours = current.g(nextClaimAvailable, ChronoUnit.HOURS)
                val minutes = current.g(nextClaimAvailable.H(hours), ChronoUnit.MINUTES)
                val seconds =
                    current.g(nextClaimAvailable.H(hours).I(minutes), ChronoUnit.SECONDS)

                // Each value is padded to two digits, so 5, 7 and 9 become "05:07:09". Hours above
                // 99 take more digits.
                PririLixButtonState.Text(
                    stringProvider.resolveFormattedString(
                        R.string.shop_daily_ads_banner_next_in,
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    )
                )
            } else {
                PririLixButtonState.Button(isClub, isAvailable)
            }

            PririLixUiState(
                title, pririLix.name, pririLix.image, buttonState
            )
        }

    override fun createUiStateFlow(): Flow<PririLixUiState> = pririLixStateFlow

    /** Watches an ad for the day's pack (club members claim it at once). */
    fun onButtonClick() {
        viewModelScope.launch { LoadAdsLambda(this@PririLixViewModel)() }
    }

    /** Claims the pack when the ad was watched to its end. */
    suspend fun handleAdsEvent(event: AdsLoadState) = FetchRewardsLambda(this, event)()


    /**
     * Refreshes on every resume. The new cache value then reaches the UI through cacheFlow.
     */
    override fun onResume() {
        viewModelScope.launch {
            repository.refreshPririLix()
        }
    }
}
