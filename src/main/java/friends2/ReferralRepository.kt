/*
 * Holds referral state as a nullable Result flow, null until a load, and exposes its non-null
 * values through ReferralRewardFlow. refreshRewards fetches the profile on the Default dispatcher,
 * returns that Result, and on success swaps the profile into the current state.
 */
package friends2

import app.friends.InventoryRepository
import app.referral.Referring
import app.referral.rewards.UserReferringInfos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class ReferralRepository(val referringApiClient: InventoryRepository) {
    val state =
        MutableStateFlow<Result<Referring>?>(null)
    val rewardsFlow = ReferralRewardFlow(source = state)

    // Replaces the profile in the current state, if one was loaded successfully.
    private suspend fun onProfileSuccess(value: UserReferringInfos) {
        // Nothing is emitted while the state is null or a failure, so a refresh never creates
        // state before a successful load.
        val currentState: Referring = state.value?.getOrNull() ?: return
        val referringState: Referring = Referring(
            godsons = currentState.godsons,
            userReferringInfos = value,
            offer = currentState.offer,
            rewards = currentState.rewards
        )

        state.emit(Result.success(value = referringState))
    }

    suspend fun fetchReferralList() = referringApiClient.fetchItems()

    suspend fun refreshRewards(): Result<UserReferringInfos> = withContext(Dispatchers.Default) {
        referringApiClient.fetchProfile().onSuccess(action = { value -> onProfileSuccess(value) })
    }

}
