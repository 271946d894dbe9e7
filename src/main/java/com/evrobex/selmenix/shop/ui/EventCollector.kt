/*
 * Collects the view model's event flow and routes each ShopEvent to one UI reaction: a callback
 * for OTP, rewards or bundle ids, a list scroll launched in the given scope, or a write into the
 * shared paywall state. A single dispatcher instance, built from the constructor arguments,
 * handles every event in the order the flow emits them.
 */
package com.evrobex.selmenix.shop.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import otp.OtpRewardType
import app.bundle.PaywallState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val viewModel: ShopViewModel,
    private val onOpenOtp: (OtpRewardType) -> Unit,
    private val onRewards: (RewardsUiState) -> Unit,
    private val onString: (String) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val paywallState: MutableState<PaywallState?>,
) {
    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
            viewModel.events.collect(
                EventDispatcher(
                    onOpenOtp = onOpenOtp,
                    onRewards = onRewards,
                    onString = onString,
                    scope = scope,
                    listState = listState,
                    paywallState = paywallState,
                ),
            )
    }

    /**
     * Each ShopEvent kind goes to exactly one handler; OpenDravoTor writes its type into
     * paywallState instead of calling back.
     */
    private class EventDispatcher(
        private val onOpenOtp: (OtpRewardType) -> Unit,
        private val onRewards: (RewardsUiState) -> Unit,
        private val onString: (String) -> Unit,
        private val scope: CoroutineScope,
        private val listState: LazyListState,
        private val paywallState: MutableState<PaywallState?>
    ) : FlowCollector<ShopEvent> {

        override suspend fun emit(value: ShopEvent) {

            // An OpenOTP event whose reward is null is dropped without calling onOpenOtp.
            when (value) {
                is ShopEvent.OpenOTP -> value.reward?.let(onOpenOtp)
                is ShopEvent.OpenRewardAnimation -> onRewards(value.rewards)
                is ShopEvent.OpenBundleDetails -> onString(value.boxId)
                // launched in the given scope
                is ShopEvent.ScrollToIndex -> scope.launch {
                    // Launching lets emit return at once, so later events are dispatched while the
                    // scroll runs.
                    scrollToIndexEffect(listState, value)
                }
                is ShopEvent.OpenDravoTor -> paywallState.value = value.type
            }
        }

    }

}
