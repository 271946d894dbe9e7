/*
 * Describes the item shown on the purchase screen: a boost with its bonus, a blocker with its
 * description, or a card wrapping EvbeFenUiState.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import androidx.annotation.DrawableRes
import evbefen.EvbeFenUiState
import com.selmenix.squad.R

sealed class BoostUiState {
    /**
     * Every field has a default, so Boost() alone yields a complete item, which
     * BoostPurchaseScreenUiState uses as its default content.
     */
    data class Boost(
        @DrawableRes val resId: Int = R.drawable.ic_boost_medium,
        val name: String = "Small",
        val subtitle: String = "",
        val bonus: String = "10%",
    ) : BoostUiState()

    data class Blocker(
        @DrawableRes val resId: Int = R.drawable.ic_blocker_medium,
        val name: String = "Small",
        val subtitle: String = "",
        val description: String = "10%",
    ) : BoostUiState()

    data class Card(
        val cardUiState: EvbeFenUiState,
    ) : BoostUiState()
}
