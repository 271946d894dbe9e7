/*
 * Pairs a user's GraphQL info with their friendship status, as one value.
 */
package app.user

import app.graphql2.UserInfo

data class PublicUser(
    val infos: UserInfo,
    val friendsStatus: FriendshipStatus
)
