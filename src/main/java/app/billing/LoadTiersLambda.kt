/*
 * Fetches summaries from the controller's api client and, on success, emits the list to
 * boxesState.
 */
package app.billing

import app.ui4.ResultUtils
import kotlinx.coroutines.CoroutineScope

class LoadTiersLambda(
    private val repository: PurchaseController
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = repository.apiClient.fetchSummaries()
        if (result.isSuccess) {
            val updates = result.getOrThrow() as List<*>
            repository.boxesState.emit(updates)
        }
        // Runs for success and failure alike, and only after any emit has finished.
        ResultUtils.handleResult(result)
    }
}
