/*
 * Renders one referral reward row from a RewardUi: a square tile, a title and subtitle, and an
 * action button on the right. The tile shows the type icon from typeIcon, filled from the bottom
 * by progress and labelled with the quantity. The flags isValidate, isFocus, progress and
 * isLoading together choose the text colours, the button background, the button label and whether
 * the button can be clicked. isPlaceholder instead covers the whole row with a shimmer. The caller
 * owns all of this state and receives taps through onClick, which is passed to the button with its
 * enabled flag.
 */
package referral.rewards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifiers.clickableIf
import app.ui.modifier.gradientBackground
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.ui.modifier.brushBackground
import app.ui.clippedBackground as coloredBackground
import app.referral.rewards.RewardUi
import app.animation2.strokedText as StrokedText
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.colors
import com.selmenix.squad.R
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import androidx.compose.ui.draw.shadow
import app.referral.ItemType
import androidx.compose.material3.Text

/**
 * Reward Item
 */
@Composable
@Suppress("LongMethod")
fun ReferralRewardItem(
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    rewardUi: RewardUi = RewardUi(),
    isLoading: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The placeholder is applied to the outer Row after fillMaxWidth, so when isPlaceholder is
    // true the whole row is overlaid with a rounded shimmer, not just the tile.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .placeholder(
                visible = isPlaceholder,
                color = colors.warmGreyExtraLight,
                shape = RoundedCornerShape(16.dp),
                highlight = PlaceholderHighlight.shimmer(colors.white)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // BoxWithConstraints exposes maxHeight, which is 52 dp here, so the fill box can be sized
        // as a fraction of the tile. Children stack in declaration order, so the fill is drawn
        // under the icon and the quantity label.
        BoxWithConstraints(
            modifier = Modifier
                .size(52.dp)
                .gradientBackground(
                    colors = arrayOf(
                        Color(0xFFE7DFE5),
                        Color(0xFFE0D2DD)
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            // Fills the tile from the bottom according to the progress
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight * rewardUi.progress)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = LocalAppColors.current.hotGradient
                    )
            )
            Image(
                painter = painterResource(id = typeIcon(rewardUi)),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
            )
            // The quantity label sits in the tile's bottom end corner. For example, quantity 3
            // yields "x3".
            StrokedText(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomEnd)
                    .padding(end = 7.dp, bottom = 2.dp),
                text = "x${rewardUi.quantity}".lowercase(),
                color = LocalAppColors.current.white,
                strokeColor = LocalAppColors.current.brandDark,
                fontSize = 14.sp,
                strokeWidth = 4.dp,
                fontRes = R.font.abc_gravity_condensed_italic
            )
            Row {
                AnimatedVisibility(
                    visible = rewardUi.isValidate,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Spacer(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column whatever width is left after the 52 dp tile, the two 8
        // dp spacers and the 103 dp button. Long titles therefore ellipsize on one line instead of
        // pushing the button off the row.
        Column(modifier = Modifier.weight(1.0f)) {
            // The title joins the quantity and the type's label. For example, quantity 5 with a
            // label resolving to "Diamonds" reads "x5 Diamonds". It is drawn in brandDark when the
            // reward is validated or focused, and in warmGrey otherwise.
            Text(
                text = "x${rewardUi.quantity} ${stringResource(id = rewardUi.type.label)}",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = if (rewardUi.isValidate || rewardUi.isFocus) {
                        colors.brandDark
                    } else {
                        colors.warmGrey
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            )
            // rank both picks the resource and fills its format argument. Rank 1 selects the
            // singular string, and any other value, such as 3, selects the general string
            // formatted with 3.
            Text(
                text = stringResource(
                    id = if (rewardUi.rank == 1) {
                        R.string.referral_rewards_step_subtitle_singular
                    } else {
                        R.string.referral_rewards_step_subtitle
                    },
                    rewardUi.rank
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = if (rewardUi.isValidate || rewardUi.isFocus) {
                        colors.brandDark
                    } else {
                        colors.warmGrey
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The button background is chosen in order. A validated reward gets a flat light grey
        // fill. A focused reward with progress at or above 1 gets a shadowed active gradient.
        // Everything else, including focused but unfinished rewards, gets a translucent purple
        // gradient.
        val background = if (rewardUi.isValidate) {
            Modifier.coloredBackground(
                shape = RoundedCornerShape(8.dp),
                color = colors.warmGreyExtraLight
            )
        } else if (rewardUi.isFocus && rewardUi.progress >= 1f) {
            Modifier.shadow(4.dp, RoundedCornerShape(8.dp)).brushBackground(
                shape = RoundedCornerShape(8.dp),
                brush = colors.activeGradient
            )
        } else {
            Modifier.brushBackground(
                shape = RoundedCornerShape(8.dp),
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0x668F45DA),
                        Color(0x666B28E6)
                    )
                )
            )
        }
        // The enabled flag requires a focused, unvalidated reward whose progress has reached 1,
        // with no load in progress. This is the same case as the shadowed gradient, with the added
        // isLoading check.
        val isEnabled = !rewardUi.isValidate && rewardUi.isFocus && rewardUi.progress >= 1f && !isLoading
        Box(
            modifier = Modifier
                .width(103.dp)
                .height(37.dp)
                .then(background)
                .clickableIf(onClick, isEnabled),
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the label only when the row is also focused. If isLoading is
            // true on an unfocused row, that row keeps its text.
            if (isLoading && rewardUi.isFocus) {
                ProgressIndicator(
                    modifier = Modifier.size(25.dp),
                    color = colors.white,
                    strokeWidth = 2.dp
                )
            } else {
                // Order matters here: progress below 1 wins over isValidate, so a row shows the
                // ongoing count until progress reaches 1, then "collected" if validated, otherwise
                // "claim". minOf caps the referred count at rank. For example, 7 referrals with
                // rank 5 formats the ongoing string with 5 and 5.
                Text(
                    text = if (rewardUi.progress < 1f) {
                        stringResource(
                            id = R.string.referral_rewards_action_ongoing,
                            minOf(rewardUi.referredCount, rewardUi.rank),
                            rewardUi.rank
                        )
                    } else if (rewardUi.isValidate) {
                        stringResource(id = R.string.referral_rewards_action_collected)
                    } else {
                        stringResource(id = R.string.referral_rewards_action_claim)
                    },
                    style = TextStyle(
                        color = if (rewardUi.isValidate) {
                            colors.warmGrey
                        } else if (rewardUi.isFocus) {
                            colors.white
                        } else {
                            colors.white.copy(alpha = 0.6f)
                        },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                )
            }
        }
    }
}

/**
 * Each item type gets its icon; a type without its own icon falls back to the blocker icon.
 */
private fun typeIcon(rewardUi: RewardUi) = when (rewardUi.type) {
    ItemType.DIAMOND -> R.drawable.ic_diamond_medium
    ItemType.BOOST -> R.drawable.ic_boost_medium
    // Both card kinds share one icon.
    ItemType.CARD -> R.drawable.ic_card_referring
    ItemType.CARD_PACK -> R.drawable.ic_card_referring
    else -> R.drawable.ic_blocker_medium
}
