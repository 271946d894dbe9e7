package fb

import androidx.annotation.StringRes

/** The string resources of the profile screen, by their ids. */
object ProfileStrings {
    @StringRes
    val TAB_FIRST: Int = R.string.profile_tab_general

    @StringRes
    val TAB_SECOND: Int = R.string.profile_tab_shop
}
