/*
 * Performs one product purchase and drives the view model's state from the outcome. Loading is
 * switched on only after the purchase client call returns. On success the flow refreshes user
 * statistics and competitions and updates the bet manager's boosts or blockers for the current
 * team. It then clears loading and emits PurchaseSuccess.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import app.events.BuyBlockerEvent
import app.events.BuyWeltavikEvent
import ixtatro.Blocker as BlockerType
import ixtatro.Boost as BoostType
import ixtatro.Cards as CardsType
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseButtonState.BuyButton
import com.selmenix.games.ui.boosts.boostpurchase.BoostPurchaseEffect.PurchaseSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun purchaseFlow(
    model: BoostPurchaseViewModel,
    productId: String,
) {
    val resultPurch = model.purchaseApiClient.updateEntry(productId, 1)

    // Start loading
    withContext(Dispatchers.Default) {
        model.setLoading(true)
    }

    if (resultPurch.isSuccess) {
        val boostType = model.boostType
        val teamRef = model.teamRef
        (model.btnStateFlowView.value as? BuyButton)?.let {
            when (boostType) {
                BoostType -> BuyWeltavikEvent(it.price.toString(), teamRef)
                BlockerType -> BuyBlockerEvent(it.price.toString(), teamRef)
                is CardsType -> {
                    // empty
                }
            }
        }
        model.userUpdater.loadStatistics()
        model.userUpdater.loadCompetitions()
        val boostId = model.boostId
        val userBetManager = model.userBetManager
        // Cards are neither blockers nor boosts, so they update nothing here.
        if (boostType == BlockerType) {
            userBetManager.updateBlockers(boostId, teamRef)
        } else if (boostType == BoostType) {
            userBetManager.updateBoosts(boostId, teamRef)
        }
        withContext(Dispatchers.Default) {
            model.setLoading(false)
            model.sendUiEffect(PurchaseSuccess)
        }
    }

    // Failure only clears loading, with no refresh and no effect.
    if (resultPurch.isFailure) {
        model.setLoading(false)
    }
}
