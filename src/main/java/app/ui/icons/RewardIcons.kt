/*
 * Collects reward icon settings as shared values: diamonds and coins in three sizes through
 * SizedIcons, league points in four through AppIconSizes, a trophy in one, and a buyable diamond
 * held in a DiamondsUiState. Most sizes reuse the AppIconImage constants, and the rest are fixed
 * DpSize values.
 */
package app.ui.icons

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

object RewardIcons {
    /**
     * The buyable diamond uses a non-square size of 28 by 24 dp, unlike the square fixed sizes in
     * the other icon groups here.
     */
    val diamondBuyable = DiamondsUiState(
        diamonds = AppIconConfig(
            res = R.drawable.ic_diamond_small_buyable,
            size = DpSize(28.dp, 24.dp),
        ),
    )

    /**
     * SizedIcons.withSize copies the Small entry, so resizing this group keeps the
     * ic_diamond_small drawable whatever size is asked for.
     */
    val diamondIcons = SizedIcons(
        Small = AppIconConfig(
            res = R.drawable.ic_diamond_small,
            size = AppIconImage.SmallSize,
        ),
        Medium = AppIconConfig(
            res = R.drawable.ic_diamond_medium,
            size = AppIconImage.MediumSize,
        ),
        Big = AppIconConfig(
            res = R.drawable.ic_diamond_big,
            size = AppIconImage.LargeSize,
        ),
    )

    val coinIcons = SizedIcons(
        Small = AppIconConfig(
            res = R.drawable.ic_coin_small,
            size = AppIconImage.SmallSize,
        ),
        Medium = AppIconConfig(
            res = R.drawable.ic_coin_medium,
            size = AppIconImage.MediumSize,
        ),
        Big = AppIconConfig(
            res = R.drawable.ic_coin_big,
            size = AppIconImage.LargeSize,
        ),
    )

    val trophyIcon = MediumIconHolder(
        Medium = AppIconConfig(
            res = R.drawable.ic_trophy_gold_small,
            size = AppIconImage.SmallSize,
        ),
    )

    /**
     * S and XL use fixed sizes, 16 dp and 56 dp. The middle sizes reuse AppIconImage.
     */
    val leaguePointsIcons = AppIconSizes(
        S = AppIconConfig(
            res = R.drawable.ic_league_points_xl,
            size = DpSize(16.dp, 16.dp),
        ),
        M = AppIconConfig(
            res = R.drawable.ic_league_points_s,
            size = AppIconImage.SmallSize,
        ),
        L = AppIconConfig(
            res = R.drawable.ic_league_points_m,
            size = AppIconImage.MediumSize,
        ),
        XL = AppIconConfig(
            res = R.drawable.ic_league_points_l,
            size = DpSize(56.dp, 56.dp),
        ),
    )
}
