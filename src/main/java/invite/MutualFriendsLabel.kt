/*
 * Builds the localized mutual-friends caption for a suggestion.
 */
package invite

import android.content.res.Resources
import com.selmenix.squad.R
import friends.FromUserFriendsSuggestion

internal class MutualFriendsLabel(private val resources: Resources) : (FromUserFriendsSuggestion) -> String {

    override fun invoke(suggestion: FromUserFriendsSuggestion): String {
        // The count both picks the plural form and fills the format argument, so 3 selects the
        // form for 3 and prints 3.
        return resources.getQuantityString(
            R.plurals.friends_mutual,
            suggestion.mutualFriendsCount,
            suggestion.mutualFriendsCount
        )
    }
}
