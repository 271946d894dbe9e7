package resources

import com.selmenix.squad.R

/** The string resources that the views name, by their ids. */
object StringIds {
    val privateRankLabel: Int get() = R.string.tabs_private_rank_label
    val publicRankLabel: Int get() = R.string.tabs_public_rank_label
    val sponsorCountOne: Int get() = R.string.tabs_sponsor_count_one
    val sponsorCountOther: Int get() = R.string.tabs_sponsor_count_other
    val levelProgress: Int get() = R.string.tabs_level_progress
}
