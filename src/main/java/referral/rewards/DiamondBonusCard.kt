/*
 * Draws a referral reward card in Compose as a fixed-height header with a cropped picture and a
 * two-line outlined title, stacked above a lower section whose height and contents follow
 * bonus.mode. A 24.dp rounded vertical gradient sits behind the whole column, and a shimmering
 * placeholder covers it while isLoading is true. The lower section shows bonus.instructions, then
 * nothing, a claim button or a collected summary. The card keeps no remembered state; every change
 * comes in through its parameters, and taps leave through onClick.
 */
package referral.rewards

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.strokedText
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.referral.rewards.BonusMode
import app.referral.rewards.BonusRewardUi
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.theme.getColors
import app.ui.clippedBackground
import app.ui.composedClickable
import com.selmenix.squad.R

/**
 * Every parameter has a default, so the card can render with an empty BonusRewardUi while
 * isLoading hides the content behind the placeholder. onClick fires only in CLAIM mode and
 * only while isProcessing is false.
 */
@Composable
fun showBonusCard(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    bonus: BonusRewardUi = BonusRewardUi(),
    isProcessing: Boolean = false,
    onClick: () -> Unit = {},
) {

    // Colours are read once and shared by the placeholder, the shimmer, all text and the progress
    // indicator.
    val colors = getColors()
    
    // The placeholder and the gradient use the same shape, so the shimmer matches the card's
    // rounded outline.
    val cardShape = RoundedCornerShape(24.dp)
    
    // The caller's modifier comes first, so any size or padding it sets applies outside the
    // placeholder and gradient. animateContentSize animates height changes, for example 116 + 97 =
    // 213.dp in DISABLED against 116 + 150 = 266.dp in the other modes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .placeholder(isLoading, colors.surface, cardShape, PlaceholderHighlight.shimmer(colors.textPrimary))
            .clippedBackground(
                cardShape,
                Brush.verticalGradient(listOf(Color(0xFF1B63EE), Color(0xFF270570)))
            )
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        
        // The header's height is fixed at 116.dp, and its width comes from the Image's fillMaxSize
        // filling the width the column offers.
        Box(
            modifier = Modifier
                .height(116.dp)
        ) {

            // The image is decorative, so it has no content description. Crop scales it to cover
            // the whole 116.dp box and trims whatever overflows.
            Image(
                painter = painterResource(R.drawable.bonus_reward_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // fillMaxHeight(0.5f) gives the title 58.dp of the 116.dp header, and the title block
            // is centred inside it.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The title's two lines come from separate string resources but share identical
                // styling, so a style change to one line must be copied to the other to keep them
                // matching.
                strokedText(
                    text = stringResource(R.string.referral_rewards_diamond_bonus_title_first_line),
                    color = colors.textPrimary,
                    strokeColor = Color(0xFF1B1141),
                    fontSize = 26.sp,
                    strokeWidth = 8.dp,
                    fontRes = R.font.abc_gravity_expanded_italic,
                )

                strokedText(
                    text = stringResource(R.string.referral_rewards_diamond_bonus_title_second_line),
                    color = colors.textPrimary,
                    strokeColor = Color(0xFF1B1141),
                    fontSize = 26.sp,
                    strokeWidth = 8.dp,
                    fontRes = R.font.abc_gravity_expanded_italic,
                )

            }

        }

        // The lower section is 97.dp tall in DISABLED and 150.dp otherwise, and its content is
        // centred vertically in that height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if(bonus.mode == BonusMode.DISABLED) 97.dp else 150.dp),
            contentAlignment = Alignment.Center,
        ) {

            // The bottom light picture is drawn only when a claim button or summary is shown.
            if (bonus.mode != BonusMode.DISABLED) {
                Image(
                    painter = painterResource(R.drawable.bonus_reward_bottom_light),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // This column has no width modifier, so its width follows its widest child and the
            // surrounding Box centres it horizontally. The 24.dp padding keeps text off the card
            // edges.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // TextAlign.Center centres each wrapped line within the Text's own width, so
                // multi-line instructions stay centred on each other.
                Text(
                    text = bonus.instructions,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                )

                // DISABLED shows the instructions alone. CLAIM adds a claim button, and
                // SUMMARY adds a non-clickable summary of the same size.
                when (bonus.mode) {

                    // The explicit no-op branch keeps the when covering every BonusMode value.
                    BonusMode.DISABLED -> Unit

                    BonusMode.CLAIM -> {

                        // The gap separates the instructions from the claim button.
                        Spacer(Modifier.height(16.dp))

                        // The button has a fixed 56.dp height but no width modifier, so its width
                        // follows whichever content is shown: the label row or the 40.dp
                        // indicator.
                        Box(
                            modifier = Modifier
                                .height(56.dp)
                                .clippedBackground(RoundedCornerShape(16.dp), colors.primaryGradient)
                                // Clicks are ignored while a claim is in progress.
                                .let { if (!isProcessing) it.composedClickable(onClick) else it },
                            contentAlignment = Alignment.Center,
                        ) {

                            // While a claim is processing, a spinner replaces the label, and the
                            // click handler has already been removed above.
                            if (isProcessing) {

                                CircularProgressIndicator(
                                    modifier = Modifier.size(40.dp),
                                    color = colors.textPrimary,
                                    strokeWidth = 3.dp,
                                )

                            } else {

                                // The label text and the diamond icon are centred vertically
                                // against each other.
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // bonus.diamondsQuantity is passed as a format argument, so the string
                                    // resource must contain a placeholder for it.
                                    Text(
                                        text = stringResource(
                                            R.string.referral_rewards_diamond_bonus_action_claim,
                                            bonus.diamondsQuantity
                                        ),
                                        style = AppTextStyles.bodyTextStyle.copy(color = colors.textPrimary),

                                        )

                                    // A small fixed gap separates the label from the diamond icon.
                                    Spacer(Modifier.width(4.dp))

                                    // The icon is decorative and sized at 26.dp, the same as in
                                    // the SUMMARY branch, so both modes show the diamond at one
                                    // size.
                                    Image(
                                        painter = painterResource(R.drawable.ic_diamond_medium),
                                        contentDescription = null,
                                        modifier = Modifier.size(26.dp),
                                        contentScale = ContentScale.Fit
                                    )

                                }
                            }
                        }
                    }

                    // SUMMARY reports the diamonds already collected and offers nothing to tap.
                    BonusMode.SUMMARY -> {

                        // The gap matches CLAIM's 16.dp, so the block below starts at the same
                        // offset in both modes.
                        Spacer(Modifier.height(16.dp))

                        // The box has the same 56.dp height and 16.dp corners as the claim button,
                        // so moving from CLAIM to SUMMARY keeps the layout in place. A translucent
                        // dark fill replaces the gradient, and there is no click handler.
                        Box(
                            modifier = Modifier
                                .height(56.dp)
                                .clippedBackground(
                                    RoundedCornerShape(16.dp),
                                    Color(0xFF0F0052).copy(alpha = 0.4f)
                                ),
                        ) {

                            // Because the Box has no contentAlignment, the row centres itself
                            // through align.
                            Row(
                                modifier = Modifier.align(Alignment.Center),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The quantity is built inline rather than from a resource, so a
                                // diamondsQuantity of 50 shows "x50" in every locale.
                                Text(
                                    text = "x${bonus.diamondsQuantity}",
                                    style = AppTextStyles.bodyTextStyle.copy(color = colors.textPrimary),
                                )

                                // The gaps on both sides of the icon are 4.dp, matching the claim
                                // row.
                                Spacer(Modifier.width(4.dp))

                                Image(
                                    painter = painterResource(R.drawable.ic_diamond_medium),
                                    contentDescription = null,
                                    modifier = Modifier.size(26.dp),
                                    contentScale = ContentScale.Fit
                                )

                                Spacer(Modifier.width(4.dp))

                                // The collected label follows the icon with no format argument, so
                                // only the inline "x" text carries the number.
                                Text(
                                    text = stringResource(R.string.referral_rewards_diamond_bonus_action_collected),
                                    style = AppTextStyles.bodyTextStyle.copy(color = colors.textPrimary),
                                )

                            }
                        }
                    }

                }

            }

        }

    }
}
