package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.launch

/**
 * CustomerInfoListener
 *
 * Implements UpdatedCustomerInfoListener.
 * Forwards CustomerInfo updates to the repository's parsing logic and publishes the result
 * to repository.entitlementsState.
 */
class CustomerInfoListener(
    private val repository: PurchaseRepository
) : UpdatedCustomerInfoListener {

    /**
     * Mapping runs on the listener's calling thread. Only the state write moves onto
     * repository.dispatcher, so a mapping failure never launches a coroutine.
     */
    override fun onReceived(customerInfo: com.revenuecat.purchases.CustomerInfo) {
        val entitlements = try {
            repository.mapEntitlements(customerInfo)
        } catch (error: Throwable) {
            // If parsing fails, the update is skipped and the last-known entitlements stay.
            return
        }
        // Bridge back into coroutine world to publish state
        repository.dispatcher.launch {
            repository.entitlementsState.value = entitlements
        }
    }
}
