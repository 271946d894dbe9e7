/*
 * Renders a vertical referral reward ladder: a title, five reward rows each followed by a thin
 * connector bar, and a closing bonus card. ReferralRewards builds the column and sends every tap
 * to onClaim with a fixed position number, 1 to 5 for the rewards and 6 for the bonus.
 * ReferralCard is the connector, and it fills with an accent colour when the reward above it has
 * isValidate set. The screen-wide flags isFocus and isValidate reach every child unchanged.
 */
package app.referral.rewards

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.colors
import com.selmenix.squad.R
import referral.rewards.showBonusCard
import referral.rewards.ReferralRewardItem
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import shimmer.shimmerEffect

@Composable
fun ReferralCard(
    modifier: Modifier = Modifier,
    isFocus: Boolean = false,
    isValidate: Boolean = false,
) {
    // The fill height animates between 0.dp and 16.dp over 500 ms whenever isValidate flips, so
    // the accent grows or shrinks in steps instead of jumping.
    val radius by animateDpAsState(
        targetValue = if (isValidate) 16.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0
        )
    )
    // This is a fixed 2 by 16 dp track. isFocus is passed to shimmerEffect as isVisible, and
    // TopCenter alignment pins both children to the top edge.
    Box(
        modifier
            .width(2.dp)
            .height(16.dp)
            .shimmerEffect(
                color = colors.warmGreyExtraLight,
                animated = true,
                shimmerColor = PlaceholderHighlight.shimmer(colors.white),
                isVisible = isFocus
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(colors.warmGreyLightBis)
        )
        // Box draws later children on top, so this bar covers the grey track from the top down. At
        // radius 8.dp midway through the animation, the upper half is accent and the lower half
        // grey.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(radius)
                .background(colors.warmCian)
        )
    }
}

@Composable
fun ReferralRewards(
    modifier: Modifier = Modifier,
    isFocus: Boolean,
    firstReward: RewardUi,
    secondReward: RewardUi,
    thirdReward: RewardUi,
    fourthReward: RewardUi,
    fifthReward: RewardUi,
    bonusReward: BonusRewardUi,
    isValidate: Boolean,
    onClaim: (Int) -> Unit
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.referral_rewards_title),
            style = TextStyle(
                color = LocalAppColors.current.primaryDark,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Each row gets the shared isFocus and isValidate flags rather than per-reward state. A
        // tap here reports position 1.
        ReferralRewardItem(
            isPlaceholder = isFocus,
            rewardUi = firstReward,
            isLoading = isValidate, onClick = { onClaim(1) })
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This 26 dp indent is repeated before all five connectors so that they line up in one
            // vertical line.
            Spacer(modifier = Modifier.width(26.dp))

            // The connector's colour comes from the reward above it, not from the one below it.
            ReferralCard(isFocus = isFocus, isValidate = firstReward.isValidate)
        }
        ReferralRewardItem(
            isPlaceholder = isFocus,
            rewardUi = secondReward,
            isLoading = isValidate,
            onClick = { onClaim(2) })
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(26.dp))
            ReferralCard(isFocus = isFocus, isValidate = secondReward.isValidate)
        }
        ReferralRewardItem(
            isPlaceholder = isFocus,
            rewardUi = thirdReward,
            isLoading = isValidate,
            onClick = { onClaim(3) })
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(26.dp))
            ReferralCard(isFocus = isFocus, isValidate = thirdReward.isValidate)
        }
        ReferralRewardItem(
            isPlaceholder = isFocus,
            rewardUi = fourthReward,
            isLoading = isValidate,
            onClick = { onClaim(4) })
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(26.dp))
            ReferralCard(isFocus = isFocus, isValidate = fourthReward.isValidate)
        }
        ReferralRewardItem(
            isPlaceholder = isFocus,
            rewardUi = fifthReward,
            isLoading = isValidate,
            onClick = { onClaim(5) })

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(26.dp))
            // The fifth connector leads into the bonus card rather than into another reward row.
            ReferralCard(isFocus = isFocus, isValidate = fifthReward.isValidate)
        }

        // The flag mapping differs here. isFocus feeds isLoading and isValidate feeds
        // isProcessing, whereas in the reward rows isValidate feeds isLoading. A tap reports
        // position 6.
        showBonusCard(
            isLoading = isFocus,
            bonus = bonusReward,
            isProcessing = isValidate,
            onClick = { onClaim(6) })

        // This leaves 82 dp of empty space below the bonus card at the end of the column.
        Spacer(modifier = Modifier.height(82.dp))
    }
}
