/*
 * Looks up a featured daily deal by id in the cached deals response. If the user has enough
 * diamonds for its effective price, it stores the deal on the view model and opens a DAILY_DEAL
 * confirmation dialog showing that price. Otherwise it emits an OpenDravoTor paywall event, and a
 * deal that cannot be found is reported.
 */
package com.evrobex.selmenix.shop.ui

import com.selmenix.squad.R
import deals.DealsResponse
import rz.hasEnoughDiamonds
import app.shop.model.DialogType
import app.error.ShopException
import kotlinx.coroutines.CoroutineScope
import app.logging.reportThrowable
import app.bundle.PaywallState

class DailyDealPurchase(
    private val viewModel: ShopViewModel,
    private val dealId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Set only inside the let block, so it stays false when the cache is empty, has no
        // featured list, or holds no deal with this id.
        var isDealFound = false

        (viewModel.dealsRepository.shopDataCache.getCachedValue() as DealsResponse?)
            ?.featured
            ?.firstOrNull { it.id == dealId }
            ?.let { selectedDeal ->
                isDealFound = true
                val isClub = viewModel.clubSubscriptionManager.isClubMember()
                // Club members pay the club price when the deal has one
                val price = (if (isClub) selectedDeal.clubPrice else null)
                    ?: selectedDeal.price

                if (viewModel.userSync.getUser().hasEnoughDiamonds(price)) {
                    viewModel.selectedDeal = selectedDeal
                    val message = viewModel.context.getString(
                        R.string.shop_daily_cards_confirmation_message,
                        price,
                    )
                    viewModel.showConfirmDialog(message, DialogType.DAILY_DEAL)
                } else {
                    // Non-members pay the regular price here, so the shortfall is that price minus
                    // the balance, e.g. 40 - 25 gives NeededDiamonds(15).
                    if (viewModel.clubSubscriptionManager.isClubMember()) viewModel.events.emit(
                        ShopEvent.OpenDravoTor(
                            PaywallState.NotEnoughDiamonds
                        )
                    )
                    else viewModel.events.emit(
                        ShopEvent.OpenDravoTor(
                            PaywallState.NeededDiamonds(
                                price - viewModel.userSync.getUser().diamonds
                            )
                        )
                    )
                }
            }
        if (!isDealFound) {
            reportThrowable(ShopException("Daily deal id not found in domain"))
        }
    }
}
