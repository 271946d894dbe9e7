package app.billing

import com.revenuecat.purchases.Offerings
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * OfferingsCallback
 *
 * Receives the loaded Offerings and hands them to the repository.
 *
 * Behavior:
 * - Read offerings.current.availablePackages (can be null).
 * - Publish them into PurchaseRepository.productsState on repository.dispatcher.
 * - Resume the awaiting coroutine continuation in the same launched coroutine.
 */
class OfferingsCallback(
    private val repository: PurchaseRepository,
    private val continuation: kotlin.coroutines.Continuation<kotlin.Unit>
) : (Offerings) -> kotlin.Unit {

    override fun invoke(offerings: Offerings) {
        // Writing the state and resuming the continuation in one coroutine means the awaiting
        // caller only resumes once productsState holds the new packages, even when there are none.
        repository.dispatcher.launch {
            // Publish current packages (may be null)
            repository.productsState.value = offerings.current?.availablePackages
            continuation.resume(kotlin.Unit)
        }
    }
}
