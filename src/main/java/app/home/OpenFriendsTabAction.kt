/*
 * Adapts PairAction to onOpenFriends, forwarding the tab and origin exactly as received, without
 * adding any fixed values.
 */
package app.home

import invite.BannerKind
import invite.FriendsRequestKind
import app.callbacks.PairAction

class OpenFriendsTabAction(
    private val onOpenFriends: (FriendsRequestKind, BannerKind) -> Unit,
) : PairAction {
    override fun handle(
        tab: FriendsRequestKind,
        origin: BannerKind,
    ) {
        onOpenFriends(tab, origin)
    }
}
