/*
 * Shop screen one-off events; OpenOTP's reward and the other payloads are carried unchanged.
 */
package com.evrobex.selmenix.shop.ui

import com.selmenix.libraries.navigation.domain.RewardsUiState
import otp.OtpRewardType
import app.bundle.PaywallState

sealed class ShopEvent {
    data class ScrollToIndex(val index: Int) : ShopEvent()
    data class OpenDravoTor(val type: PaywallState) : ShopEvent()
    data class OpenRewardAnimation(val rewards: RewardsUiState) : ShopEvent()
    /**
     * The reward type may be null.
     */
    data class OpenOTP(val reward: OtpRewardType?) : ShopEvent()
    data class OpenBundleDetails(val boxId: String) : ShopEvent()
}
