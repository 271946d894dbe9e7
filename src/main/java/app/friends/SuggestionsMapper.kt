/*
 * Converts friend-suggestion query data into a FriendsSuggestionsDto. Every suggested user,
 * whether found through friends or by phone, passes through toFriendInfo.
 */
package app.friends

import app.graphql.UserFriendSuggestionsAndroidQuery
import app.graphql2.FriendSuggestion

/**
 * A null avatar2d becomes an empty avatarUrl.
 */
fun FriendSuggestion.toFriendInfo() = FriendSuggestionsInfo(
    publicId = publicId,
    name = name,
    avatarUrl = avatar2d.orEmpty()
)

/**
 * Returns null when userFriendSuggestions is null. Otherwise both lists are mapped one-to-one and
 * keep their order.
 */
fun UserFriendSuggestionsAndroidQuery.Data.toSuggestionsDto() = userFriendSuggestions?.let { iss ->
    FriendsSuggestionsDto(
        fromUserFriends = iss.fromUserFriends.map {
            FromUserFriendsRecommendation(
                it.user.friendSuggestion.toFriendInfo(),
                it.mutualFriendsCount
            )
        },
        fromPhoneNumber = iss.fromPhoneNumbers.map {
            FriendContactSuggestionsInfo(
                it.user.friendSuggestion.toFriendInfo(),
                it.phone
            )
        }
    )
}
