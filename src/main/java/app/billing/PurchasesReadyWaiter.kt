package app.billing

import com.revenuecat.purchases.Purchases

/**
 * PurchasesReadyWaiter
 *
 * When Purchases is configured, calls repository.refreshEntitlements() once;
 * otherwise does nothing.
 */
class PurchasesReadyWaiter(
    private val repository: PurchaseRepository
) {
    /**
     * Without a configured Purchases instance this returns at once and refreshes nothing.
     */
    suspend operator fun invoke() {
        if (Purchases.isConfigured) {
            repository.refreshEntitlements()
        }
    }
}
