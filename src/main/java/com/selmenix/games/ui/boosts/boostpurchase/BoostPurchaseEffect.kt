/*
 * Effects for the purchase screen; purchaseFlow sends PurchaseSuccess after a successful purchase.
 */
package com.selmenix.games.ui.boosts.boostpurchase

sealed class BoostPurchaseEffect {
    data object PurchaseSuccess : BoostPurchaseEffect()
}
