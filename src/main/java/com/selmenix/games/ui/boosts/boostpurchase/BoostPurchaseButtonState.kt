/*
 * Models the two forms the purchase button can take: a priced buy button with its own loading and
 * enabled flags, or a plain text description.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import androidx.annotation.DrawableRes

sealed class BoostPurchaseButtonState {
    data class BuyButton(
        val price: Int = 0,
        val isClub: Boolean = false,
        @DrawableRes val iconRes: Int? = null,
        val isLoading: Boolean = false,
        val isEnabled: Boolean = false,
    ) : BoostPurchaseButtonState()

    data class DescriptionButton(
        val description: String,
    ) : BoostPurchaseButtonState()
}
