/*
 * Calls invalidateAndFetch on the controller's background cache and suspends until it returns.
 */
package app.billing

class JobAwaitLambda(
    private val viewModel: PurchaseController
) {
    suspend fun invoke() {
        viewModel.backgroundCache.invalidateAndFetch()
    }
}
