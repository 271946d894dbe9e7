package feednavigation

import com.selmenix.friends.ui.page.FriendPageOrigin
import com.selmenix.friends.ui.page.FriendsPageTab

/** Opens the friends page on a tab from the feed tab. */
fun interface OpenFriendsFromFeed {
    operator fun invoke(tab: FriendsPageTab, origin: FriendPageOrigin)
}
