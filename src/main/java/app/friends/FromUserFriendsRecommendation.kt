/*
 * A suggested user together with the number of friends they share.
 */
package app.friends

data class FromUserFriendsRecommendation(
    val info: FriendSuggestionsInfo,
    val mutualFriendsCount: Int
)
