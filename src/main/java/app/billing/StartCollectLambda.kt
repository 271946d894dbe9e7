/*
 * Launches a collector in the cache scope that feeds each subscription-tier emission into the
 * background cache until the scope or the flow ends.
 */
package app.billing

import kotlinx.coroutines.launch

class StartCollectLambda(
    private val viewModel: PurchaseController
) {
    fun invoke() {
        viewModel.cacheScope.launch {
            viewModel.subscriptionStore.subscriptionTiers.collect {
                viewModel.backgroundCache.update(it)
            }
        }
    }
}
