/*
 * Pairs a FriendInfo with its FriendRequestData origin and a ChallengeStatus, with no defaults.
 */
package friends

import app.friends.FriendRequestData

data class FriendRequest(
    val info: FriendInfo,
    val origin: FriendRequestData,
    val status: ChallengeStatus
)
