package com.selmenix.friends.ui.page

/** The friends page's tab and the screen it was opened from, under the names the page's callers use. */
typealias FriendsPageTab = invite.FriendsRequestKind
typealias FriendPageOrigin = invite.BannerKind
