package app.profile.friends

import app.contacts.FriendRequestUseCase
import app.log.AppLog
import flow.MutableStateFlow
import flow.asReadOnly
import profile.FriendRequestParams
import profile.ProfileData

class PublicProfileLoader(private val getPublicProfile: FriendRequestUseCase) {

    private val profileState = MutableStateFlow<ProfileData?>(null)
    val profileFlow = profileState.asReadOnly()

    /**
     * On success, publishes the profile with the caller's status. On failure, clears the state
     * first so no earlier profile lingers, then logs.
     */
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
