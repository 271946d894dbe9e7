package socialnavigation

import com.selmenix.friends.ui.page.FriendPageOrigin
import com.selmenix.friends.ui.page.FriendsPageTab

/** Opens the friends page on a tab from the social tab. */
fun interface OpenFriendsFromSocial {
    operator fun invoke(tab: FriendsPageTab, origin: FriendPageOrigin)
}
