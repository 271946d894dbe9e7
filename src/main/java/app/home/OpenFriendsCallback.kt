/*
 * Invoking it always calls onOpenFriends with the Request kind and the
 * PendingFriendInvitationBanner banner; it takes no input.
 */
package app.home

import callbacks.VoidAction
import invite.BannerKind
import invite.FriendsRequestKind

class OpenFriendsCallback(
    private val onOpenFriends: (FriendsRequestKind, BannerKind) -> Unit,
) : VoidAction {
    override fun invoke() {
        onOpenFriends(FriendsRequestKind.Request, BannerKind.PendingFriendInvitationBanner)
    }
}
