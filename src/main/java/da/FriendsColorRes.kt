package da

import com.selmenix.squad.R

/** The colour resources of the friends tab, by their ids. */
object FriendsColorRes {
    val shareButtonBackground: Int get() = R.color.friends_share_button_background
}
