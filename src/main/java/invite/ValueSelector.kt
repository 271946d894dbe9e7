/*
 * Extracts the friend info from a suggestion and drops its mutual-friends count.
 */
package invite

import friends.FromUserFriendsSuggestion
import friends.FriendInfo

internal object ValueSelector : (FromUserFriendsSuggestion) -> FriendInfo {

    override fun invoke(suggestion: FromUserFriendsSuggestion): FriendInfo {
        return suggestion.info
    }
}
