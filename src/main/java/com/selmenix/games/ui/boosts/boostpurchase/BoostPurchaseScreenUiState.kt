/*
 * Bundles the purchase screen's state; the defaults give a boost screen with a disabled,
 * zero-price buy button and default boost content.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import ixtatro.Boost as BoostType
import ixtatro.ScreenType
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseButtonState.BuyButton

data class BoostPurchaseScreenUiState(
    val type: ScreenType = BoostType,
    val btnState: BoostPurchaseButtonState = BuyButton(),
    val boostUiState: BoostUiState = BoostUiState.Boost(),
)
