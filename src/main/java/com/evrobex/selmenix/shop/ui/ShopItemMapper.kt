package com.evrobex.selmenix.shop.ui

import com.selmenix.squad.R
import f3.h_2
import gh.Currency
import gh.PackSelection
import app.cardpack.ui.CardPackDetailsUi
import app.cardpack.ui.CtaState
import app.ui.icons.AppIconConfig
import app.ui.icons.RewardIcons
import formatting.formatInteger

class ShopItemMapper(
    private val product: PackSelection?,
    private val available: Boolean,
    private val coinBalance: Long,
    private val canAfford: Boolean,
) {
    fun map(): CardPackDetailsUi? {
        // Returns null if product is null
        val p = product ?: return null

        val offer = p.offer
        val bonus = offer.bonus

        // --- cta ---
        val cta = if (canAfford && bonus != null) {
            // Uses the same condition as enabled below, so the CTA and the button state stay in
            // step.
            CtaState.Club(
                title = formatInteger(bonus),
                icon = if (offer.currency == Currency.COINS) {
                    AppIconConfig.withSize(RewardIcons.coinIcons.coin, h_2.b(28f, 28f))
                } else {
                    AppIconConfig.withSize(RewardIcons.diamondIcons.diamond, h_2.b(28f, 28f))
                }
            )
        } else {
            CtaState.Default(
                title = formatInteger(offer.price),
                icon = if (offer.currency == Currency.COINS) {
                    R.drawable.ic_coin_small
                } else {
                    R.drawable.ic_diamond_small
                }
            )
        }

        // --- enabled ---
        val enabled = if (canAfford && bonus != null) {
            !(offer.currency == Currency.COINS && coinBalance < bonus)
        } else {
            !(offer.currency == Currency.COINS && coinBalance < offer.price)
        }

        return CardPackDetailsUi(
            animated    = available,
            packUrl     = p.url,
            cta         = cta,
            price       = p.title,
            description = p.description ?: "",
            enabled     = enabled
        )
    }
}
