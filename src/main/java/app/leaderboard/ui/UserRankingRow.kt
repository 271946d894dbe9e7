package app.leaderboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.QuantityModel
import app.animation2.animatedStrokedText
import app.theme.AppTheme
import leaderboard.mapping.toLeaderboardType
import rewards.RewardItem as RewardList
import strokedtext.StrokeVariant as RankColor
import ui.autosize.SpacerWidth

/**
 * Renders a single ranking row (avatar, points, reward summary).
 *
 * Tapping the row triggers [onClick], and tapping the reward summary
 * triggers [onRewardsClick].
 *
 * @param modifier        Root modifier.
 * @param model           Ranking model for the user.
 * @param onRewardsClick  Callback when user taps reward list.
 * @param onClick         Callback when row is clicked.
 */
@Composable
internal fun RankingArchiveAvatarRow(
    modifier: Modifier = Modifier,
    model: RankingUiModel.ArchiveRanking,
    onRewardsClick: (List<QuantityModel>) -> Unit,
    onClick: (String) -> Unit,
) {
    // Padding comes before the click modifier, so the 7 dp on each side lies outside the tappable
    // area.
    Row(
        modifier = modifier
            .padding(start = 7.dp, end = 7.dp)
            // Row click without an indication.
            .composed {
                // Wrapped in composed so that remember runs in composition for each use of this
                // modifier. The interaction source then persists across recompositions. A null
                // indication means a tap shows no ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Reports the user id only; the caller resolves the user from it.
                    onClick(model.userId)
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Rank number badge.
        animatedStrokedText(
            modifier = Modifier
                .fillMaxWidth(0.15f)
                .rotate(10f)
                .size(50.dp),
            text = model.rank.toString(),
            fontSize = 39.sp,
            strokeWidth = 7.dp,
            color = (when (model.rank) {
                // Only ranks 1 to 3 get podium colours. Every other value, including 0 and
                // negatives, falls to DEFAULT.
                1 -> RankColor.FIRST
                2 -> RankColor.SECOND
                3 -> RankColor.THIRD
                else -> RankColor.DEFAULT
            }).color ?: AppTheme.colors.dark,
        )

        // User avatar.
        UserAvatarRow(
            model.avatar,
            model.frame,
            false,
            null,
            true,
        )

        SpacerWidth(width = 15.dp)

        // Points display.
        RankingPointsRow(
            Modifier.weight(1f),
            model.rankingType.toLeaderboardType(),
            model.userNameTextType,
            model.name,
            model.points,
            model.coins,
            additionalRanking = null,
        )

        // Tapping the rewards passes them to [onRewardsClick].
        RewardList(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    onClick = { onRewardsClick(model.rewards) },
                ),
            rewards = model.rewards,
            maxItems = 2,
            maxLines = 2,
            fontSize = 10.sp,
        )
    }
}
