/*
 * Builds a TierBadge from the dialog's text and the premium flag, or returns null when no dialog
 * is given.
 */
package com.evrobex.selmenix.shop.ui

import app.shop.model.ShopDialog
import ph.TierBadge

class PremiumStateMapper(
    private val premiumInfo: ShopDialog?,
    private val isPremium: Boolean
) {
    fun map(): TierBadge? {
        return premiumInfo?.let { info ->
            TierBadge(info.text, isPremium)
        }
    }
}
