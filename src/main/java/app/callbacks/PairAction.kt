package app.callbacks

import invite.BannerKind
import invite.FriendsRequestKind

/** Opens the friends page on a tab, telling where it was opened from; called as action(tab, origin). */
fun interface PairAction {
    fun handle(tab: FriendsRequestKind, origin: BannerKind)

    operator fun invoke(tab: FriendsRequestKind, origin: BannerKind) = handle(tab, origin)
}
