/*
 * Draws one division step's rewards row: a points badge and a rewards pill joined by thin
 * connector lines, all coloured from DivisionStepState. The state's uiType drives the look:
 * Claimed outlines the badge and marks the reward cards, while Claimable adds a claim button whose
 * tap passes divisionId to onClick. RewardsLayout composes the other functions in a fixed order,
 * and buttonIsLoading only switches the button between its text and a spinner.
 */
package app.league.division

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import reward.ui.RewardCard
import app.ui.card.clickableWithTag
import app.modifiers.borderIf
import ui.autosize.SpacerWidth as HorizontalSpacer
import league.ui2.ClaimStatus
import league.ui2.DivisionStepState
import app.theme.AppFontFamily as appFontFamily

/**
 * Stacks a 1dp translucent white, a 2dp backgroundItem and a 1dp translucent white divider into a
 * 4dp line whose length comes from the caller's modifier.
 */
@Composable
fun RewardsScreen(modifier: Modifier = Modifier, state: DivisionStepState) {
    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        Divider(thickness = 1.dp, color = Color.White.copy(alpha = 0.2f))
        Divider(thickness = 2.dp, color = state.backgroundItem)
        Divider(thickness = 1.dp, color = Color.White.copy(alpha = 0.2f))
    }
}

/**
 * The pill fills the parent's height, and RoundedCornerShape(25) rounds each corner by 25 percent
 * of the shorter side.
 */
@Composable
fun RewardsContent(
    modifier: Modifier = Modifier,
    state: DivisionStepState,
    onClick: Function1<String, Unit> = NoOpStringLambda
) {
    Row(
        modifier
            .fillMaxHeight()
            .background(state.backgroundItem, RoundedCornerShape(25))
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.league_division_rank_up_rewards_title),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        HorizontalSpacer(width = 8.dp)
        // Each card gets its own 8dp spacer on top of the one after the title, so the first card
        // sits 16dp from the text and later cards sit 8dp apart.
        state.rewards.forEach {
            HorizontalSpacer(width = 8.dp)
            // The flag is true only when the step is already Claimed.
            RewardCard(it, state.uiType == ClaimStatus.Claimed)
        }
        // The button exists only in the Claimable state, so any other status offers no way to
        // claim.
        if (state.uiType == ClaimStatus.Claimable) {
            HorizontalSpacer(width = 8.dp)
            // The tap reports this step's divisionId, and the test tag is built from the same id,
            // for example "7" gives "claim_button_7".
            Box(
                Modifier.clickableWithTag("claim_button_" + state.divisionId) { onClick(state.divisionId) }
            ) {
                val shape = RoundedCornerShape(8.dp)
                // Both 1dp bottom paddings come before height(32.dp), so the button measures 34dp
                // with a 32dp gradient face. Each earlier background shows only as a 1dp strip
                // below the later layers.
                Box(
                    // layered shadow below a bordered gradient surface
                    Modifier
                        .background(Color(0xFF4E0070).copy(alpha = 0.2f), shape)
                        .padding(bottom = 1.dp)
                        .background(Color(0xFF4E0070), shape)
                        .padding(bottom = 1.dp)
                        .border(1.dp, Color.White.copy(alpha = 0.2f), shape)
                        .background(
                            Brush.radialGradient(listOf(Color(0xFF8F45DA), Color(0xFF6B28E6))),
                            shape
                        )
                        .height(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Moves between 0 and 1 over 500ms whenever buttonIsLoading flips, starting
                    // from the current value if the flag changes mid-animation.
                    val claimAlpha = animateFloatAsState(
                        if (state.buttonIsLoading) 1f else 0f,
                        tween(500),
                        label = "Claim Button Alpha"
                    )
                    // The text's alpha is 1 - value*0.5, so it dims to half as the spinner reaches
                    // full. Halfway, at 0.5, the text shows at 0.75 and the spinner at 0.5,
                    // overlapping in the same centred Box.
                    Text(
                        stringResource(R.string.common_reward_claim),
                        Modifier
                            .padding(horizontal = 12.dp)
                            .alpha(1f - claimAlpha.value * 0.5f),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                    CircularProgressIndicator(
                        Modifier
                            .size(12.dp)
                            .alpha(claimAlpha.value),
                        Color.White,
                        1.dp
                    )
                }
            }
        }
    }
}

/**
 * From left to right: an 8dp connector, the badge, a connector taking all leftover width through
 * weight(1f), the rewards pill and a closing 8dp connector. backgroundColor fills behind them all.
 */
@Composable
fun RewardsLayout(
    modifier: Modifier = Modifier,
    state: DivisionStepState,
    onClick: Function1<String, Unit> = NoOpStringCallback
) {
    Row(
        modifier.background(state.backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RewardsScreen(Modifier.width(8.dp), state)
        PointsBadge(state = state)
        RewardsScreen(Modifier.weight(1f), state)
        // onClick is passed straight through, so RewardsContent's own default never applies here.
        RewardsContent(state = state, onClick = onClick)
        RewardsScreen(Modifier.width(8.dp), state)
    }
}

/**
 * The outer backgroundColor fills the corners that the rounded backgroundItem pill leaves open.
 * The 1dp padding keeps the Claimed-only yellow border inside that pill.
 */
@Composable
fun PointsBadge(modifier: Modifier = Modifier, state: DivisionStepState) {
    Row(
        modifier
            .fillMaxHeight()
            .background(state.backgroundColor)
            .background(state.backgroundItem, RoundedCornerShape(25))
            .padding(1.dp)
            .borderIf(
                state.uiType == ClaimStatus.Claimed,
                1.dp,
                Color(0xFFFFDF16),
                RoundedCornerShape(25)
            )
            .padding(horizontal = 6.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterVertically
    ) {
        // Shows the point count followed by a plus, for example 120 gives "120+".
        Text(
            "${state.earningsLeaguePoints}+",
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight(600),
                fontFamily = appFontFamily
            )
        )
        // The content description is null, so the icon has no spoken label.
        Image(painterResource(R.drawable.ic_league_points_xl), null, Modifier.size(16.dp))
    }
}
