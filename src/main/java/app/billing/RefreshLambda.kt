/*
 * A suspending function object that starts a fetch on the controller's background cache and
 * returns once fetch completes.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(
    private val repository: PurchaseController
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.backgroundCache.fetch()
    }
}
