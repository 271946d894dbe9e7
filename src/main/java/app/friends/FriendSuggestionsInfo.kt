/*
 * Basic profile of a suggested user. avatarUrl is empty when the source has no avatar.
 */
package app.friends

data class FriendSuggestionsInfo(
    val publicId: String,
    val name: String,
    val avatarUrl: String
)
