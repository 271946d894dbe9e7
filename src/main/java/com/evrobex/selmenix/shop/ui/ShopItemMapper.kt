/*
 * Turns an optional pack selection into card pack details for the UI. It chooses between a club
 * price and the regular price for the call-to-action and decides whether that button is enabled.
 * The price label and the enabled check both use the same condition, so the amount shown is the
 * amount checked against the coin balance.
 */
package com.evrobex.selmenix.shop.ui

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.shop.packs.Currency
import app.shop.packs.PackSelection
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

        val offer = p.priceId
        // A null club price always falls back to the regular offer, even when canAfford is true.
        val bonus = offer.clubPriceId

        // --- cta ---
        val cta = if (canAfford && bonus != null) {
            CtaState.Club(
                value = formatInteger(bonus),
                icon = if (offer.currency == Currency.COINS) {
                    RewardIcons.coinIcons.Medium.copy(size = DpSize(28.dp, 28.dp))
                } else {
                    RewardIcons.diamondIcons.Medium.copy(size = DpSize(28.dp, 28.dp))
                }
            )
        } else {
            CtaState.Default(
                value = formatInteger(offer.id),
                icon = if (offer.currency == Currency.COINS) {
                    R.drawable.ic_coin_small
                } else {
                    R.drawable.ic_diamond_small
                }
            )
        }

        // --- enabled ---
        val enabled = if (canAfford && bonus != null) {
            // Only coin prices are checked against the balance: COINS with a club price of 500 and
            // a balance of 300 gives false, while any non-coin price stays enabled.
            !(offer.currency == Currency.COINS && coinBalance < bonus)
        } else {
            !(offer.currency == Currency.COINS && coinBalance < offer.id)
        }

        return CardPackDetailsUi(
            openingPending = available,
            url         = p.imageUrl,
            price       = cta,
            title       = p.name,
            description = p.description ?: "",
            ctaIsEnable = enabled
        )
    }
}
