/*
 * Fetches slots, profile, balance and rewards concurrently in the given scope, then publishes them
 * to the repository's state as one Result. If any call returned a failed Result, its exception
 * becomes the state; otherwise the values are cast by position and combined into a Referring.
 */
package friends2

import app.referral.Godson
import app.referral.Referring
import app.referral.ReferringReward
import app.referral.rewards.UserReferringInfos
import app.competition.models.ReferringOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ReferralLoadJob(private val repository: ReferralRepository) {
    suspend fun load(scope: CoroutineScope) {
        val fetchSlots = scope.async { repository.referringApiClient.fetchSlots() }
        val fetchProfile = scope.async { repository.referringApiClient.fetchProfile() }
        val fetchBalance = scope.async { repository.referringApiClient.fetchBalance() }
        val fetchRewards = scope.async { repository.referringApiClient.fetchRewards() }
        val batchResults = listOf(fetchSlots, fetchProfile, fetchBalance, fetchRewards).awaitAll()

        // Only the first failure in list order is stored, and a failed Result always holds an
        // exception, so the elvis return never fires.
        val failure = batchResults.find { !it.isSuccess }
        if (failure != null) {
            repository.state.value = Result.failure(failure.exceptionOrNull() ?: return)
            return
        }

        // Indexes follow the order of the list passed to awaitAll, and the generic list casts are
        // unchecked.
        val prizes = batchResults[0].getOrThrow() as List<ReferringReward>
        val profile = batchResults[1].getOrThrow() as UserReferringInfos
        val balance = batchResults[2].getOrThrow() as ReferringOffer
        val slots = batchResults[3].getOrThrow() as List<Godson>

        repository.state.value = Result.success(
            Referring(
                godsons = slots,
                userReferringInfos = profile,
                offer = balance,
                rewards = prizes
            )
        )
    }
}
