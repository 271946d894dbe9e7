/*
 * Builds a full-height OTP reward screen as one centred column. The top is a square badge whose
 * layers are switched on separately by flags in the state. Below it come the state's title and
 * description, two fixed subtitles, a gradient call-to-action over a blurred backdrop, and a
 * secondary button. Vertical gaps come from weighted spacers, so they stretch or shrink with the
 * height the caller's modifier gives the column. Widths are fractions of the parent, with every
 * text block and button at 0.705.
 */
package app.rewards6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.ShrinkingColorText
import app.media.surfaceWithBrush
import app.ui.systembar.rememberSystemBarController
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import com.selmenix.squad.R
import rewardmodel.OtpRewardState

/**
 * Displays the OTP reward screen for the given reward state.
 *
 * @param modifier Root Compose modifier.
 * @param state Reward content state.
 * @param onClick Action of the highlighted call-to-action.
 * @param onConfirm Secondary action.
 */
@Composable
fun ShowRewardCard(
    modifier: Modifier = Modifier,
    state: OtpRewardState = OtpRewardState(),
    onClick: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // The effect is keyed on the controller, so the bar colours are set when the screen first
    // composes and again only if a different controller instance is remembered. Nothing here
    // restores the previous colours when the screen leaves composition.
    val systemBarController = rememberSystemBarController()
    LaunchedEffect(systemBarController) {
        systemBarController.setStatusBarColorDefault(Color(0xFF2D2338), false)
        systemBarController.setNavigationBarColorDefault(Color(0xFF1B1224), false)
    }
    // A single local reference is passed to every hand-built TextStyle below. The third subtitle
    // takes its font from AppTextStyles.bodyTextStyle instead.
    val otpFontFamily = AppFontFamily
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The eight spacer weights add up to 368 (118+36+10+113+11+24+16+40). This gap therefore
        // gets 118/368, about 32%, of whatever height the fixed-size children leave over.
        Spacer(modifier = Modifier.weight(118f))

        // The badge square is 39.7% of the column width. Its children stack in declaration order,
        // so diamonds, ring, shop icon and level pill each draw over the ones before. The flags
        // are independent, and any combination, including none, is allowed.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.397f)
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // The diamonds fill the badge width, and their height follows the drawable's own
            // proportions.
            if (state.showDiamonds) {
                Image(
                    painter = painterResource(R.drawable.ic_diamond_multiple),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The ring is a circular dark fill with a 0.5 dp three-colour gradient outline.
            // Because it fills the whole square, it covers the diamonds when both flags are set.
            if (state.showRing) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color(0xFF3A2E46),
                            shape = CircleShape
                        )
                        .border(
                            width = 0.5.dp,
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFF500),
                                    Color(0xFFFF17DA),
                                    Color(0xFF1DC9FF)
                                )
                            ),
                            shape = CircleShape
                        )
                )
            }

            // The shop icon's height is 64.5% of the badge height, and its width follows the
            // drawable's proportions.
            if (state.showShop) {
                Image(
                    painter = painterResource(R.drawable.ic_shop_3d),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(0.645f),
                    contentScale = ContentScale.FillHeight
                )
            }

            // The pill appears only when level is non-null. An aspect ratio of 0.71 makes it
            // taller than wide. For example, a 100 dp badge gives a 42.6 dp wide pill that is
            // 42.6/0.71 = 60 dp tall. RoundedCornerShape(50) is a percentage, which fully rounds
            // both ends.
            state.level?.let { levelValue ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.426f)
                        .aspectRatio(0.71f)
                        .surfaceWithBrush(
                            shape = RoundedCornerShape(50),
                            backgroundBrush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFFFF500),
                                    Color(0xFFFF17DA)
                                )
                            ),
                            border = BorderStroke(8.dp, Color.White)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // This column limits the two labels to 42.4% of the pill width, so
                    // ShrinkingColorText gets a narrow, bounded width to fit into.
                    Column(
                        modifier = Modifier.fillMaxWidth(0.424f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The level is turned into text through string interpolation. Font padding
                        // is switched off so the number and the abbreviation sit tightly stacked
                        // inside the small pill.
                        ShrinkingColorText(
                            text = "$levelValue",
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = otpFontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )

                        ShrinkingColorText(
                            text = stringResource(R.string.common_level__abbreviate),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = otpFontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.weight(36f))

        // Neither the title nor the description sets maxLines. Longer text takes more height, and
        // that height comes out of the weighted spacers.
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(0.705f),
            style = TextStyle(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = otpFontFamily,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.weight(10f))

        Text(
            text = state.description,
            modifier = Modifier.fillMaxWidth(0.705f),
            style = TextStyle(
                color = AppColorsLocal.current.warmGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = otpFontFamily,
                textAlign = TextAlign.Center
            )
        )

        // With weight 113, this is the second-largest gap and separates the state-driven text from
        // the fixed subtitles.
        Spacer(modifier = Modifier.weight(113f))

        // These two subtitles come from string resources, not from the state, so they read the
        // same for every reward.
        Text(
            text = stringResource(R.string.otp_rewards_subtitle),
            modifier = Modifier.fillMaxWidth(0.705f),
            style = AppTextStyles.bodyTextStyle.copy(
                color = Color.White,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.weight(11f))

        Text(
            text = stringResource(R.string.otp_rewards_subtitle2),
            modifier = Modifier.fillMaxWidth(0.705f),
            style = TextStyle(
                color = AppColorsLocal.current.warmGrey,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = otpFontFamily,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.weight(24f))

        // The call-to-action area has an aspect ratio of 3.87, while the blur image inside it is
        // 4.2, so the image is slightly shorter and sits at the bottom. For example, at 387 dp
        // wide the area is 100 dp tall, the image about 92.1 dp, and the button 88.7 dp at the
        // top. About 11 dp of blur therefore shows below the button.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.705f)
                .aspectRatio(3.87f),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.gdt_selmenix_blur),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4.2f)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillBounds
            )

            // The click handler is attached after the background. Its touch area is this box's
            // full rectangle, which is 88.7% of the container height, and the blur strip below the
            // button does not respond to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.887f)
                    .background(
                        brush = AppColorsLocal.current.purpleGradient,
                        shape = RoundedCornerShape(19.dp)
                    )
                    .clickable(onClick = onClick)
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.Center
            ) {
                // The label is limited to one line at 88% of the button width and is left to
                // ShrinkingColorText to fit.
                ShrinkingColorText(
                    modifier = Modifier.fillMaxWidth(0.88f),
                    text = stringResource(R.string.otp_rewards_cta_confirm),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = otpFontFamily,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1
                )
            }
        }

        Spacer(modifier = Modifier.weight(16f))

        // The secondary button is sized like the call-to-action but with an aspect ratio of 4.37.
        // At a width of 387 dp it is about 88.6 dp tall. Its content is supplied by
        // ShopComposables, and tapping it calls onConfirm.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth(0.705f)
                .aspectRatio(4.37f),
            shape = RoundedCornerShape(18.dp),
            content = ShopComposables.cancelButtonContent
        )

        // The final weight of 40 keeps a proportional gap beneath the button instead of letting it
        // sit against the bottom edge.
        Spacer(modifier = Modifier.weight(40f))
    }
}
