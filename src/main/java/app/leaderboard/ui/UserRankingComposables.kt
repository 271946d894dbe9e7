/*
 * Renders one leaderboard entry as a horizontal row made of an optional rank badge, the avatar
 * with an optional trophy badge, the name with a gold or points line, and an optional rewards
 * strip. UserRankingRow reads everything from a UserRankingUi model and hands pieces of it down to
 * UserAvatarRow and RankingPointsRow. Nothing is remembered between compositions; all output comes
 * from the model and the callbacks. When the model's isDarkUi flag is set, the rank badge, the
 * trophy badge and the rewards strip are left out. Tapping the row reports the user id, and
 * tapping the rewards reports the reward list.
 */
package app.leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge as Avatar
import app.avatar4.SubscriptionType
import leaderboard.mapping.RankingType as LeaderboardType
import leaderboard.mapping.toLeaderboardType
import coil.compose.AsyncImage
import com.selmenix.squad.R
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.ui.components.TextWithIcon as IconText
import formatting.formatNumber
import app.ui.modifier.clickableWithId
import app.inputs.RankingType as RankingCategory
import rewards.RewardItem as RewardsRow
import app.locale.QuantityModel
import app.leaderboard.ui.RankingUiModel.UserRankingUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import theme.appTextStyle
import app.leaderboard5.TrophyModel
import app.profile.usertext.StyledLabel
import app.profile.usertext.UserNameTextType

/**
 * Avatar dimensions as width by height: the wide variant keeps the 52dp width but is 108dp tall,
 * while the square one is 52 by 52.
 */
private val wideSize = DpSize(52.dp, 108.dp)
private val squareSize = DpSize(52.dp, 52.dp)

@Composable
fun UserAvatarRow(
    avatarUrl: String,
    avatarType: SubscriptionType,
    isExtraWide: Boolean,
    showTrophyModelImage: TrophyModel?,
    showTrophyCard: Boolean,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Shared placement of the trophy badge over the avatar's bottom-end corner
        val badgeModifier = Modifier
            .size(30.dp)
            .align(Alignment.BottomEnd)
            .offset(7.dp, 7.dp)
        // isExtraWide picks both this box size and the isFull flag passed to Avatar, so the
        // avatar's shape and its slot always agree.
        val size = if (isExtraWide) wideSize else squareSize

        Avatar(
            modifier = Modifier.size(size),
            url = avatarUrl,
            isFull = isExtraWide,
            type = avatarType
        )

        // Within the trophy, the drawable and the URL are checked separately. When both are
        // present, both images go into the same 30dp bottom-end slot, and the AsyncImage, composed
        // later in the Box, draws over the local drawable.
        if (showTrophyCard) {
            showTrophyModelImage?.let {
                val trophyResId = it.resId
                // Only the local drawable gets the rounded badge background and the 1dp inset. The
                // remote image uses the bare badgeModifier.
                if (trophyResId != null) {
                    Image(
                        modifier = badgeModifier
                            .background(
                                color = LocalAppColors.current.badgeBackground,
                                shape = RoundedCornerShape(25)
                            )
                            .padding(1.dp),
                        painter = painterResource(trophyResId),
                        contentDescription = null
                    )
                }
                it.trophyUrl?.let { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = badgeModifier
                    )
                }
            }
        }
    }
}

/**
 * Stacks the styled name, up to four lines, above a single value line. That line starts with the
 * optional additional rank and then shows either gold or points, depending on the leaderboard
 * type.
 */
@Composable
fun RankingPointsRow(
    modifier: Modifier = Modifier,
    type: LeaderboardType,
    userNameTextType: UserNameTextType,
    name: String,
    points: Int?,
    gold: Int?,
    backgroundColor: Color = LocalAppColors.current.background,
    additionalRanking: Int?,
) {
    Column(modifier) {
        StyledLabel(userNameTextType, name, fontSize = 18.sp, maxLines = 4)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // When additionalRanking is present, the value line starts with the formatted number
            // followed by a middle-dot separator, ahead of the gold or points.
            if (additionalRanking != null) {
                Text(
                    text = formatNumber(additionalRanking) + " · ",
                    style = appTextStyle(AppFontFamily, FontWeight.SemiBold).copy(fontSize = 16.sp),
                    color = LocalAppColors.current.secondaryText,
                    maxLines = 1,
                )
            }

            // Region boards always show the coin line and print "-" when gold is null, and points
            // are ignored. Other types show points only when they are non-null, so that line can
            // hold just the additional rank or nothing at all.
            if (type == LeaderboardType.Region) {
                val goldText = if (gold == null) "-" else gold.toString()

                IconText(
                    text = goldText,
                    iconRes = R.drawable.ic_coin_small,
                    style = appTextStyle(AppFontFamily, FontWeight.SemiBold).copy(fontSize = 16.sp),
                    color = LocalAppColors.current.secondaryText,
                    maxLines = 1,
                )
            } else if (points != null) {
                Text(
                    text = stringResource(R.string.ranking_leaderboard_points_value, points.toString()),
                    style = appTextStyle(AppFontFamily, FontWeight.SemiBold).copy(fontSize = 16.sp),
                    color = LocalAppColors.current.secondaryText,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun UserRankingRow(
    modifier: Modifier = Modifier,
    model: UserRankingUi,
    onClick: (String) -> Unit,
    onRewardsClick: (List<QuantityModel>) -> Unit,
    backgroundColor: Color = LocalAppColors.current.background,
) {
    // The click id joins the user id and a fixed suffix, so user "42" gets
    // "42UserRankingComposable".
    Row(
        modifier = modifier
            .padding(start = 8.dp, end = 20.dp)
            .clickableWithId(
                id = "${model.userId}UserRankingComposable",
            ) { onClick(model.userId) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val category = model.category
        val isDarkUi = model.isDarkUi

        // The rank badge takes 15% of the row's available width and its full height. It is shown
        // only outside the dark variant.
        if (!isDarkUi) {
            RankBadge(
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .fillMaxHeight(),
                isLeague = category == RankingCategory.League,
                rankNumber = model.rank,
                value = model.rankValue(),
                r10PlusColor = model.rankColor(),
                avatarBackgroundColor = backgroundColor,
            )
        }

        UserAvatarRow(
            avatarUrl = model.avatarUrl,
            avatarType = model.avatarType,
            isExtraWide = model.hasWideAvatar,
            showTrophyModelImage = model.trophy,
            showTrophyCard = !isDarkUi
        )

        HorizontalSpacer(width = 15.dp)

        RankingPointsRow(
            modifier = Modifier.weight(1f),
            type = category.toLeaderboardType(),
            userNameTextType = model.userNameTextType,
            name = model.name,
            points = model.points,
            gold = model.gold,
            backgroundColor = backgroundColor,
            additionalRanking = model.additionalRank,
        )

        // Rewards
        if (!isDarkUi) {
            // The strip has its own clickable, so a tap here goes to onRewardsClick instead of the
            // row's onClick. The clip comes before clickable so the touch feedback follows the
            // 12dp rounded shape, and at most two rewards are shown.
            RewardsRow(
                modifier = Modifier
                    .height(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onRewardsClick(model.rewards) },
                rewards = model.rewards,
                maxItems = 2,
                maxLines = 2,
                fontSize = 10.sp,
            )
        }
    }
}
