package recap

import com.selmenix.squad.R

/** The art of the weekly recap card: the podium ranks and the diamond reward. */
object RecapDrawables {
    val RANK_1 = R.drawable.recap_rank_1
    val RANK_2 = R.drawable.recap_rank_2
    val RANK_3 = R.drawable.recap_rank_3
    val DIAMOND = R.drawable.ic_diamond_medium
    val NO_DIAMOND = R.drawable.recap_no_diamond
}
