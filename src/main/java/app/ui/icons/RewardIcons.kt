package app.ui.icons

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

object RewardIcons {
    /**
     * The buyable diamond is 28 by 24 dp, not square.
     */
    val diamondBuyable = DiamondsUiState(
        icon = AppIconConfig(
            iconRes = R.drawable.ic_diamond_small_buyable,
            iconSize = DpSize(28.dp, 24.dp),
        ),
    )

    /**
     * SizedIcons keeps no Big property, so the big drawable and LargeSize passed here cannot be
     * read from diamondIcons.
     */
    val diamondIcons = SizedIcons(
        Small = AppIconConfig(
            iconRes = R.drawable.ic_diamond_small,
            iconSize = AppIconImage.SmallSize,
        ),
        Medium = AppIconConfig(
            iconRes = R.drawable.ic_diamond_medium,
            iconSize = AppIconImage.MediumSize,
        ),
        Big = AppIconConfig(
            iconRes = R.drawable.ic_diamond_big,
            iconSize = AppIconImage.LargeSize,
        ),
    )

    /**
     * As with diamonds, Big is accepted but not kept.
     */
    val coinIcons = SizedIcons(
        Small = AppIconConfig(
            iconRes = R.drawable.ic_coin_small,
            iconSize = AppIconImage.SmallSize,
        ),
        Medium = AppIconConfig(
            iconRes = R.drawable.ic_coin_medium,
            iconSize = AppIconImage.MediumSize,
        ),
        Big = AppIconConfig(
            iconRes = R.drawable.ic_coin_big,
            iconSize = AppIconImage.LargeSize,
        ),
    )

    /**
     * The trophy is held as Medium but sized with AppIconImage.SmallSize.
     */
    val trophyIcon = MediumIconHolder(
        Medium = AppIconConfig(
            iconRes = R.drawable.ic_trophy_gold_small,
            iconSize = AppIconImage.SmallSize,
        ),
    )

    /**
     * xSmall and big use fixed sizes, 16 dp and 56 dp. The middle sizes reuse AppIconImage.
     */
    val leaguePointsIcons = AppIconSizes(
        xSmall = AppIconConfig(
            iconRes = R.drawable.ic_league_points_xl,
            iconSize = DpSize(16.dp, 16.dp),
        ),
        small = AppIconConfig(
            iconRes = R.drawable.ic_league_points_s,
            iconSize = AppIconImage.SmallSize,
        ),
        medium = AppIconConfig(
            iconRes = R.drawable.ic_league_points_m,
            iconSize = AppIconImage.MediumSize,
        ),
        big = AppIconConfig(
            iconRes = R.drawable.ic_league_points_l,
            iconSize = DpSize(56.dp, 56.dp),
        ),
    )
}
