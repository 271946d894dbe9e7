/*
 * Both suggestion lists default to empty, so either one can be left out.
 */
package app.friends

data class FriendsSuggestionsDto(
    val fromUserFriends: List<FromUserFriendsRecommendation> = emptyList(),
    val fromPhoneNumber: List<FriendContactSuggestionsInfo> = emptyList()
)
