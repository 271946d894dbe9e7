/*
 * Renders the two kinds of friend leaderboard rows in Compose: ranked friends with score, points
 * and rewards, and friends still waiting in the lobby. RewardsCard lays out an optional rank
 * badge, the framed avatar, ScoreRow and an optional reward strip. WaitingCard lays out a dash
 * placeholder, an unframed avatar, the name and a waiting label. Both rows take a click anywhere
 * as a user-id callback and show no ripple.
 */
package app.leaderboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import formatting.formatNumber
import app.locale.QuantityModel
import rewards.RewardItem as RewardList
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.numeric
import app.theme.textStyle
import app.theme.withColor
import app.theme.withSize
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.ui.components.TextWithIcon
import ui.autosize.SpacerHeight as VerticalSpacer
import app.animation2.OutlinedTextContent
import app.profile.usertext.StyledLabel
import app.avatar4.AvatarWithBadge
import app.avatar4.SubscriptionType
import androidx.compose.foundation.layout.size
import com.selmenix.squad.R

/**
 * Name on top, then a single line with the score and a points value, both in secondary text
 * colour.
 */
@Composable
fun ScoreRow(
    modifier: Modifier,
    state: RankingUiModel.FriendRanking
) {

    Column(
        modifier = modifier
    ) {
        StyledLabel(
            style = state.userNameTextType,
            text = state.username,
            fontSize = 18.sp,
        )

        // With points 120 this is "120"; with points null and score 5, the points resource is
        // formatted with 5, and a null score gives 0.
        val pointsText = state.points?.toString()
            ?: stringResource(R.string.ranking_leaderboard_points_value, state.score ?: 0)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null score prints as formatNumber(0); the middle dot separates the score from the
            // points text that follows in the same row.
            Text(
                text = formatNumber(state.score ?: 0) + " \u00b7 ",
                style = textStyle(AppFontFamily, FontWeight.W500).withSize(14.sp),
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
            )

            // Only a real points value gets the coin icon; the resource fallback from above is
            // shown as plain text.
            if (state.points != null) {
                TextWithIcon(
                    pointsText,
                    R.drawable.ic_coin_small,
                    style = textStyle(AppFontFamily, FontWeight.W500).withSize(14.sp),
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1,
                )
            } else {
                Text(
                    text = pointsText,
                    style = textStyle(AppFontFamily, FontWeight.W500).withSize(14.sp),
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The showLightUi flag drops both the rank badge and the reward strip, leaving only avatar, name
 * and score.
 */
@Composable
fun RewardsCard(
    modifier: Modifier = Modifier,
    model: RankingUiModel.FriendRanking,
    onClick: (userId: String) -> Unit,
    onRewardsClick: (rewards: List<QuantityModel>) -> Unit,
    color: Color = AppTheme.colors.textPrimary,
) {

    Row(
        modifier = modifier
            .padding(
                start = 8.dp,
                end = 20.dp,
            )
            // Click without ripple indication
            .composed {
                // Built inside composed so the interaction source is remembered per element; the
                // null indication suppresses the ripple, and ClickAction passes model.userId to
                // onClick.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ClickAction(onClick, model),
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        if (!model.showLightUi) {
            // rankDiffCount is lastRank minus rank: lastRank 7 and rank 4 give 3, and a null
            // counts as 0, so lastRank null with rank 4 gives -4.
            rankBadge(
                modifier = Modifier.fillMaxWidth(0.15f).fillMaxHeight(),
                rankDiff = model.showVariation,
                rank = model.friendRank,
                rankDiffCount = (model.lastRank ?: 0) - (model.rank ?: 0),
                diffImage = model.getRankChangeIcon(),
                rankColor = color,
            )
        }

        // The avatar in the user's subscription frame.
        AvatarWithBadge(Modifier.size(52.dp), model.avatar, type = model.avatarFrame ?: SubscriptionType.Standard)

        HorizontalSpacer(width = 15.dp)

        // Weight 1 lets the score column take all leftover width, which pushes the reward strip to
        // the row's end.
        ScoreRow(
            modifier = Modifier.weight(1f),
            state = model,
        )

        if (!model.showLightUi) {
            // Clipping before clickable keeps the click ripple inside the 12 dp rounded shape; at
            // most two rewards on one line are shown, and a tap hands the whole rewards list to
            // onRewardsClick.
            RewardList(
                modifier = Modifier
                    .height(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onRewardsClick(model.rewards) },
                rewards = model.rewards,
                maxItems = 2,
                maxLines = 1,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * Waiting friends have no rank, score or rewards, so a dash stands where the rank badge would be.
 */
@Composable
fun WaitingCard(
    modifier: Modifier = Modifier,
    model: RankingUiModel.FriendWaiting,
    onClick: (userId: String) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(
                start = 8.dp,
                end = 20.dp,
            )
            // Click without ripple indication
            .composed {
                // Same ripple-free click setup as RewardsCard, calling onClick with the waiting
                // entry's userId.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onClick(model.userId)
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The dash is drawn as outlined numeric text at 44 sp, using the theme's primary text
        // colour and outline colour.
        OutlinedTextContent(
            Modifier,
            "-",
            textStyle(AppFontFamily, FontWeight.Medium).numeric().withColor(AppTheme.colors.textPrimary)
                .withSize(44.sp),
            1,
            AppTheme.colors.outline,
            2.dp,
        )

        HorizontalSpacer(width = 12.dp)

        // Waiting entries always get no avatar frame.
        AvatarWithBadge(Modifier.size(52.dp), model.avatar)

        HorizontalSpacer(width = 15.dp)

        // Weight 1 gives the name and status column the remaining row width.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            StyledLabel(
                style = model.userNameTextType,
                text = model.username,
                fontSize = 18.sp,
            )

            VerticalSpacer(height = 2.dp)

            // A fixed status line replaces the score row that ranked entries show.
            Text(
                text = stringResource(R.string.leaderboards_friend_waiting_in_lobby),
                style = textStyle(AppFontFamily, FontWeight.W500).withColor(AppTheme.colors.textSecondary)
                    .withSize(16.sp),
            )
        }
    }
}
