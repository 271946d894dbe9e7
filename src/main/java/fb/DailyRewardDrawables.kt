package fb

import androidx.annotation.DrawableRes
import com.selmenix.squad.R

/** Icons of the daily reward tiles, one for each reward type. */
object DailyRewardDrawables {
    @DrawableRes val checked: Int = R.drawable.ic_check
    @DrawableRes val oneGem: Int = R.drawable.ic_diamond_small
    @DrawableRes val bigGem: Int = R.drawable.ic_diamond_big
    @DrawableRes val finalGems: Int = R.drawable.img_diams_leaderboard_full
}
