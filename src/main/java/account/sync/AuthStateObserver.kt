/*
 * Refreshes the owner's user whenever the bet-enabled state emits true; false values are dropped
 * by FilteringCollector first.
 */
package account.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AuthStateObserver(
    private val owner: UserSync,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller for as long as this flow keeps emitting.
        owner.authManager.betEnabledState.collect(
            FilteringCollector(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    owner.refreshUser()
                }
            })
        )
    }
}
