package util

/** The pages of the avatar editor, one fragment a part type: the app's fragment pager. */
typealias AvatarPagerAdapter = common.RecapPagerAdapter
