/*
 * Wraps a single FriendInfo as a suggestion and adds no other fields.
 */
package friends

data class FromContactFriendSuggestion(
    val info: FriendInfo
)
