/*
 * Adds one purchase id to the stored purchased-id set within a preferences edit; a missing set
 * starts empty, and a repeated id leaves the set unchanged.
 */
package app.billing

import androidx.datastore.preferences.core.MutablePreferences

class AddPurchasedIdLambda(
    private val purchaseId: String
) {
    suspend fun invoke(preferences: MutablePreferences) {
        val purchasedTiers = preferences[PurchaseStorage.purchasedKey] ?: emptySet()
        val updated = (purchasedTiers.toMutableSet()).apply { add(purchaseId) }
        preferences[PurchaseStorage.purchasedKey] = updated
    }
}
