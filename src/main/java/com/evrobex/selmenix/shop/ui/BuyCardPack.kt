/*
 * Checks that the user can afford the selected card pack and, if so, passes it to the view model
 * for purchase confirmation. The price is the club price for club members when the offer has one,
 * otherwise offer.id. Coin offers are checked against the bankroll and diamond offers through
 * hasEnoughDiamonds. A missing selection or a coin shortfall is only reported, while a diamond
 * shortfall emits an OpenDravoTor paywall event.
 */
package com.evrobex.selmenix.shop.ui

import rz.hasEnoughDiamonds
import app.shop.packs.Currency
import app.error.ShopException
import kotlinx.coroutines.CoroutineScope
import app.logging.reportThrowable
import app.bundle.PaywallState

class BuyCardPack(
    private val viewModel: ShopViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val pack = viewModel.packSelection.value
        if (pack == null) {
            reportThrowable(ShopException("There is no selected card pack to buy"))
            return
        }
        val offer = pack.priceId
        val userSync = viewModel.userSync
        val clubPrice = offer.clubPriceId
        val price = offer.id
        when (offer.currency) {
            Currency.COINS -> {
                // Example: with price 100 and club price 80, a club member pays 80; a non-member,
                // or a club member on an offer with no club price, pays 100.
                val finalPrice = if (viewModel.clubSubscriptionManager.isClubMember() && clubPrice != null) clubPrice else price
                if (userSync.getUser().bankroll >= finalPrice) {
                    viewModel.confirmPackPurchase(pack)
                } else {
                    reportThrowable(ShopException("Trying to buy a pack of cards without enough coins"))
                }
            }

            Currency.DIAMONDS -> {
                val finalPrice = if (viewModel.clubSubscriptionManager.isClubMember() && clubPrice != null) clubPrice else price
                if (userSync.getUser().hasEnoughDiamonds(finalPrice)) {
                    viewModel.confirmPackPurchase(pack)
                } else {
                    // Club members get a plain NotEnoughDiamonds state; others get the shortfall
                    // from the base price, e.g. price 50 with 30 diamonds gives
                    // NeededDiamonds(20).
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
        }
    }
}
