/*
 * Calls sendFriendRequest with the input's userId and publishes the outcome in a state flow that
 * starts as null. On success it stores ProfileData built from the result and the input status. On
 * failure it resets the flow to null and logs the exception.
 */
package app.profile.friends

import app.contacts.FriendRequestUseCase
import app.log.AppLog
import app.profile.model.ProfileData
import friends.FriendRequestParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PublicProfileLoader(private val getPublicProfile: FriendRequestUseCase) {

    internal val profileState = MutableStateFlow<ProfileData?>(null)
    val profileFlow = profileState.asStateFlow()

    suspend fun loadProfile(input: FriendRequestParams): Result<Unit> {
        return getPublicProfile.sendFriendRequest(input.userId)
            .map { profile ->
                profileState.value = ProfileData(profile, input.status)
            }.onFailure { exception ->
                profileState.value = null
                AppLog.e(exception)
            }
    }
}
