package app.billing

import kotlinx.coroutines.launch

/**
 * PackageIdLauncher
 *
 * Receives an identifier and runs ConfigurePurchasesLambda for it
 * in a new coroutine on repository.dispatcher.
 */
class PackageIdLauncher(
    private val repository: PurchaseRepository
) {
    suspend operator fun invoke(identifier: String) {
        // Returns right after launching. ConfigurePurchasesLambda finishes later, and its Job is
        // not kept.
        repository.dispatcher.launch {
            ConfigurePurchasesLambda(repository, identifier).invoke()
        }
    }
}
