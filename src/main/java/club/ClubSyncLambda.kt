/*
 * Invoking this with a scope makes the owner sync its club subscription.
 */
package club

import kotlinx.coroutines.CoroutineScope

class ClubSyncLambda(
    private val owner: ClubSubscriptionManager,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.invoke()
    }

    /**
     * A distinct JVM name avoids a clash with the public invoke, which compiles to an identical
     * signature.
     */
    @JvmName("invokeOn")
    private suspend fun CoroutineScope.invoke() {
        owner.syncClubSubscription()
    }
}
