/*
 * Draws a user's leaderboard summary card: avatar, styled name, a row of stats, and a trailing
 * slot that animates between a rank display and a rewards thumbnail. RewardsSummary reads
 * everything from UserRankingUiState and passes its detailsState to AnimatedRewardsContent. That
 * composable chooses RankRow for the Ranking case or RewardItem for the Rewards case. Its
 * visibility comes from a boolean that a LaunchedEffect resets and then sets again, and
 * AnimatedVisibility observes it through a MutableTransitionState. Tapping the rewards thumbnail
 * hands its reward list back to the caller's onRewardsClick.
 */
package app.leaderboard.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import com.selmenix.squad.R
import app.avatar4.AvatarViewConfig
import app.avatar4.RemoteAvatar
import app.ui4.formatCompactCount
import app.ui4.formatOrdinal
import app.ui4.formatThousandsDecimal
import app.profile.usertext.StyledLabel
import app.locale.QuantityModel
import rewards.RewardItem
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * Shows the trailing content for the given details with a slide and fade. Only the Ranking and
 * Rewards states ever become visible, and any other state or null leaves the slot empty.
 */
@Composable
fun AnimatedRewardsContent(
    modifier: Modifier,
    details: RankingDetailsState?,
    onRewardsLoaded: (List<QuantityModel>) -> Unit,
) {
    val density = LocalDensity.current
    // Starts false, so nothing is shown until the effect below has waited out its delay for the
    // first details value.
    var visible by remember { mutableStateOf(false) }

    // Hide on every change of details, then show again after a short pause so the new content animates in.
    LaunchedEffect(details) {
        visible = false
        delay(250)
        // The slot becomes visible again only for Ranking or Rewards. For example, a change from
        // Rewards to null hides the slot, and after the 250 ms pause it stays hidden.
        when (details) {
            is RankingDetailsState.Ranking,
            is RankingDetailsState.Rewards -> visible = true
            else -> Unit
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
        // Because the remembered transition state starts at false, AnimatedVisibility plays the
        // enter animation once visible turns true. Assigning targetState on each recomposition
        // keeps it following the boolean.
        val visibleState = remember { MutableTransitionState(false) }
        visibleState.targetState = visible

        // The enter animation slides up from 100 dp below, converted to pixels with the current
        // density, while fading in from half alpha. The exit animation slides down by the same 100
        // dp and fades out fully.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(initialOffsetY = { with(density) { 100.dp.roundToPx() } }) +
                fadeIn(initialAlpha = 0.5f),
            exit = slideOutVertically(targetOffsetY = { with(density) { 100.dp.roundToPx() } }) + fadeOut()
        ) {
            when (details) {
                is RankingDetailsState.Ranking -> {
                    RankRow(
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                        rank = details
                    )
                }

                is RankingDetailsState.Rewards -> {

                    // A 40 dp rounded thumbnail showing at most two reward items. Tapping it
                    // passes the full rewards list of the current details upward.
                    RewardItem(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                onRewardsLoaded(details.rewards)
                            },
                        rewards = details.rewards,
                        maxItems = 2,
                        maxLines = 2,
                        fontSize = 10.sp
                    )
                }

                null -> Unit

                else -> Unit
            }
        }
    }
}

@Composable
fun RewardsSummary(
    modifier: Modifier = Modifier,
    state: UserRankingUiState,
    onRewardsClick: (List<QuantityModel>) -> Unit,
) {
    // The 30 dp clip matches the background shape below, so the gradient and anything inside stay
    // within the rounded corners.
    val mod = modifier.clip(RoundedCornerShape(30.dp))

    Row(
        modifier = mod
            .background(
                brush = Brush.radialGradient(listOf(Color(0xFF381B58), Color(0xFF200D3C))),
                shape = RoundedCornerShape(30.dp),
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteAvatar(
            modifier = Modifier.size(65.dp),
            url = state.avatar,
            config = AvatarViewConfig(type = state.avatarViewConfigType)
        )

        HorizontalSpacer(12.dp)

        // With weight 1f, the name and stats column takes all width left between the avatar and
        // the trailing slot.
        Column(modifier = Modifier.weight(1f)) {
            StyledLabel(
                text = state.name,
                style = state.userNameTextType,
                color = Color.White,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {

                // Each stat and its trailing spacer appear only when the value is non-null, so a
                // missing field leaves no gap. The toInt call truncates any fractional rank.
                state.rank?.let { safePoints ->
                    Text(
                        text = safePoints.toInt().formatOrdinal(),
                        style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(14.sp)
                            .withColor(LocalAppColors.current.white),
                    )
                    HorizontalSpacer(8.dp)
                }

                // Points are truncated to Int and grouped by thousands before they are inserted
                // into the localized points string.
                state.points?.let { safePoints ->
                    Text(
                        text = stringResource(
                            R.string.ranking_leaderboard_points_value,
                            safePoints.toInt().formatThousandsDecimal()
                        ),
                        style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(14.sp)
                            .withColor(LocalAppColors.current.warmGrey),
                    )
                    HorizontalSpacer(8.dp)
                }

                // Read once into a local so that the icon size check and the text below both use
                // the same value. The icon is 16 dp unless movePosition is exactly 0, in which
                // case it is 5 dp. For example, 0 gives 5 dp, while -3 or null gives 16 dp.
                val movePosition = state.movePosition
                state.movePositionResource?.let { resource ->
                    Image(
                        painter = painterResource(id = resource.toInt()),
                        contentDescription = null,
                        modifier = Modifier.size(if (movePosition == null || movePosition != 0) 16.dp else 5.dp)
                    )
                }

                movePosition?.let { safePosition ->
                    HorizontalSpacer(1.dp)
                    // Every '-' is removed from the compact text, so only the magnitude shows. For
                    // example, -12 is displayed as "12".
                    Text(
                        text = safePosition.toLong().formatCompactCount().replace("-", ""),
                        style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(14.sp)
                            .withColor(LocalAppColors.current.warmGrey),
                    )
                    HorizontalSpacer(8.dp)
                }

                // Coins are truncated to Int and shown without grouping, followed by a small coin
                // icon.
                state.coins?.let {
                    Text(
                        text = it.toInt().toString(),
                        style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(14.sp)
                            .withColor(LocalAppColors.current.warmGrey),
                    )
                    HorizontalSpacer(2.dp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_coin_small),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        // This call passes no weight, so the trailing slot takes its own content width at the end
        // of the row.
        AnimatedRewardsContent(
            modifier = Modifier,
            details = state.detailsState,
            onRewardsLoaded = onRewardsClick
        )
    }
}

/**
 * Shows the rank as a large ordinal. A movement line, made of an icon and a compact number,
 * appears only when movePositionResId is non-null.
 */
@Composable
fun RankRow(modifier: Modifier = Modifier, rank: RankingDetailsState.Ranking) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = rank.rank.formatOrdinal(),
            style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(21.sp)
                .withColor(Color(0xFFFAF9FA)),
        )
        rank.movePositionResId?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    contentScale = ContentScale.Fit
                )

                HorizontalSpacer(2.dp)

                // Unlike the summary row, this line keeps the sign of movePosition. It falls back
                // to "-" when the position is null.
                Text(
                    text = rank.movePosition?.let { position -> position.toLong().formatCompactCount() } ?: "-",
                    style = AppFontFamily.textStyle(FontWeight.SemiBold).withFontSize(14.sp)
                        .withColor(Color.White),
                )
            }
        }
    }
}
