/*
 * Implements Signal by calling onOpenFriends with the Invite request kind and the
 * ProfileInviteFriendsButton banner kind.
 */
package app.home

import callbacks2.Signal
import invite.BannerKind
import invite.FriendsRequestKind

class ProfileInviteFriendsAction(
    private val onOpenFriends: (FriendsRequestKind, BannerKind) -> Unit,
) : Signal {
    override fun invoke() {
        onOpenFriends(FriendsRequestKind.Invite, BannerKind.ProfileInviteFriendsButton)
    }
}
