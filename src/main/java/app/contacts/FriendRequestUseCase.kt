/*
 * Looks up a public user by identifier and sets its friendship status from FriendsRepository2
 * data: Added if the identifier appears in the first emission of requestsFlow, otherwise Requested
 * or NotAdded from freshly loaded requests.
 */
package app.contacts

import friends.ChallengeStatus
import app.user.FriendshipStatus
import app.user.PublicUser
import app.user.UserInteractor
import friends2.FriendsRepository2
import kotlinx.coroutines.flow.firstOrNull

/**
 * Use case for finding friends by their public ID.
 */
class FriendRequestUseCase(
    val userApiClient: UserInteractor,
    val friendsManager: FriendsRepository2
) {

    suspend fun sendFriendRequest(identifier: String): Result<PublicUser> {
        // onSuccess is inline, so each return inside it exits sendFriendRequest directly; a failed
        // lookup passes through unchanged.
        return userApiClient.getPublicUser(identifier)
            .onSuccess { user ->
                val friends = friendsManager.requestsFlow.firstOrNull().orEmpty()
                val alreadyFriends = friends.any { it.publicId == identifier }

                if (alreadyFriends) {
                    return Result.success(user.copy(friendsStatus = FriendshipStatus.Added))
                }

                // Only entries with Pending status count as requested.
                friendsManager.loadFriendRequests().onSuccess { list ->
                    val requested = list
                        .filter { it.status == ChallengeStatus.Pending }
                        .any { it.info.publicId == identifier }
                    val status = if (requested) FriendshipStatus.Requested else FriendshipStatus.NotAdded
                    val updatedUser = user.copy(friendsStatus = status)
                    return Result.success(updatedUser)
                }

                // Reached only when loadFriendRequests fails; the user is returned with its
                // original status.
                return Result.success(user)
            }
    }
}
