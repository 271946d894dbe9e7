/*
 * Calls onOpenFriends with the Invite request kind and the FeedTab banner kind; it takes no input
 * itself.
 */
package app.home

import callback.ActionCallback
import invite.BannerKind
import invite.FriendsRequestKind

class OpenFriendsFeedAction(
    private val onOpenFriends: (FriendsRequestKind, BannerKind) -> Unit,
) : ActionCallback {
    override fun invoke() {
        onOpenFriends(FriendsRequestKind.Invite, BannerKind.FeedTab)
    }
}
