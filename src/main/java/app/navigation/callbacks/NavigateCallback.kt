/*
 * Callback taking a FriendsRequestKind and a BannerKind together.
 */
package app.navigation.callbacks

import invite.BannerKind
import invite.FriendsRequestKind

fun interface NavigateCallback {
    operator fun invoke(kind: FriendsRequestKind, banner: BannerKind)
}
