package recap

import com.selmenix.squad.R

/** The texts of the weekly recap card. */
object RecapStrings {
    val PERCENT_LABEL = R.string.weekly_recap_percent_label
}
