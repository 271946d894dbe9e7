package d9

import com.selmenix.squad.R

/** The string resources that the share-stat views name, by their ids. */
object StringIds {
    val common_matchs: Int get() = R.string.common_matchs
    val winRateLabel: Int get() = R.string.profile_win_rate_label
}
