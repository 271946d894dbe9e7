/*
 * Shows the current user's ranking summary for an ended ranking: a wide avatar on the left, and
 * beside it a column with a heading and three title/value rows for position, points and success
 * rate. statItem draws each row, with the title at the start and the value after a spacer. All
 * three rows read the same state.loading flag, so their values switch between placeholder and real
 * content together.
 */
package ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge
import app.avatar4.SubscriptionType
import app.leaderboard.ui.RankingUiModel
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import ui.autosize.RowSpacer as SpacerWeight
import app.media.placeholder
import placeholder.placeholderText

/**
 * isHighlighted true sets the background to Color.Unspecified, so the row has no fill; false fills
 * it with rankingsBackgroundColor in an 8 dp rounded shape.
 */
@Composable
fun statItem(title: String, value: String, isHighlighted: Boolean, isLoading: Boolean) {
    val appColors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isHighlighted) Color.Unspecified else appColors.rankingsBackgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title uses newDark at 60% alpha, which makes it lighter than the full-alpha value
        // beside it.
        Text(
            title,
            style = AppFontFamily.fromFamilyWeight(FontWeight.W500)
                .withFontSize(14.sp)
                .withColor(appColors.newDark.copy(alpha = 0.6f))
        )
        SpacerWeight()
        // Only the value text takes the placeholder modifier and the placeholderText call, so
        // while isLoading is true the title stays readable and just the value is masked.
        Text(
            placeholderText(5, value),
            modifier = Modifier.placeholder(isLoading),
            style = AppFontFamily.fromFamilyWeight(FontWeight.W500)
                .withFontSize(14.sp)
                .withColor(appColors.newDark)
        )
    }
}

@Composable
fun RankingStatsScreen(
    state: RankingUiModel.CurrentUserRankingEnded,
) {
    val appColors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The avatar has fixed 80 by 166 dp bounds with isFull set. The telsaTo flag picks the
        // badge type: true gives SubscriptionType.TelsaTo, and false gives Standard.
        AvatarWithBadge(
            modifier = Modifier
                .height(80.dp)
                .width(166.dp),
            url = state.avatar,
            isFull = true,
            type = if (state.telsaTo) SubscriptionType.TelsaTo else SubscriptionType.Standard
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) lets the column take the width left after the avatar and the 10 dp spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.games_bet_flow_bottom_title_overview),
                style = AppFontFamily.fromFamilyWeight(FontWeight.W500)
                    .withFontSize(16.sp)
                    .withColor(appColors.dark)
            )
            statItem(
                stringResource(R.string.profile_position_title),
                state.position,
                false,
                state.loading
            )
            // This is the only row that passes isHighlighted true, so it alone is drawn without
            // the background fill. Its points go into the ranking_leaderboard_points_value
            // template, while position and success rate are shown exactly as the state gives them.
            statItem(
                stringResource(R.string.private_challenge_points),
                stringResource(R.string.ranking_leaderboard_points_value, state.points),
                true,
                state.loading
            )
            statItem(
                stringResource(R.string.profile_stats_success_rate),
                state.successRate,
                false,
                state.loading
            )
        }
    }
}
