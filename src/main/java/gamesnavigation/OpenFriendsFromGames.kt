/*
 * A callback that takes the friends page tab to show and the origin.
 */
package gamesnavigation

import com.selmenix.friends.ui.page.FriendPageOrigin
import com.selmenix.friends.ui.page.FriendsPageTab

fun interface OpenFriendsFromGames {
    operator fun invoke(tab: FriendsPageTab, origin: FriendPageOrigin)
}
