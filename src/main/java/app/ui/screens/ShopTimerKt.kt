/*
 * Draws a shop timer badge: a square Lottie icon at the left edge, then a label whose time part is
 * highlighted, both over a stretched pill image. The Lottie composition is loaded from the raw
 * resource id in ShopTimerUi.icon and animated here, and ConstraintLayout positions the image,
 * icon, spacer and text against each other. The badge's width comes from the text, and its height
 * comes from the caller's modifier.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import app.shop.ui2.ShopTimerUi
import app.theme.AppFontFamily as appFontFamily

@Composable
fun TimerBadge(
    modifier: Modifier = Modifier,
    shopTimerUi: ShopTimerUi = ShopTimerUi(),
    textColor: Color = Color(0xFFFFCCF4),
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(shopTimerUi.icon))
    // Passed to LottieAnimation as a lambda, so the changing frame value is read by the animation
    // and not here.
    val progress by animateLottieCompositionAsState(composition)
    ConstraintLayout(modifier) {
        val (animation, spacer, background, text) = createRefs()
        // Background pill spans from the spacer under the animation to the end of the text
        Image(
            painterResource(R.drawable.shape_shop_sp_timer),
            null,
            Modifier.constrainAs(background) {
                width = Dimension.fillToConstraints
                height = Dimension.matchParent
                // The spacer's start equals the animation's start, so the pill begins at the
                // icon's left edge and ends at the text's end.
                linkTo(spacer.start, text.end)
            },
            contentScale = ContentScale.FillBounds,
        )
        LottieAnimation(
            composition,
            { progress },
            Modifier.constrainAs(animation) {
                // A 1:1 ratio with the height filling the parent makes the icon exactly as wide as
                // the badge is tall.
                width = Dimension.ratio("1:1")
                height = Dimension.fillToConstraints
                linkTo(parent.top, parent.bottom)
                start.linkTo(parent.start)
            },
            contentScale = ContentScale.FillHeight,
        )
        Spacer(
            Modifier.constrainAs(spacer) {
                // This spacer only copies the icon's horizontal span as an anchor for the pill and
                // has no visible content.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                linkTo(animation.start, animation.end)
            }
        )
        Text(
            buildAnnotatedString {
                append(shopTimerUi.text)
                append(" ")
                // For text "Ends in" and timeLeft "2h 10m", this shows "Ends in 2h 10m", with only
                // "2h 10m" drawn in pink Black weight.
                withStyle(
                    SpanStyle(
                        color = Color(0xFFFF17CC),
                        fontWeight = FontWeight.Black,
                        fontFamily = appFontFamily,
                    )
                ) {
                    append(shopTimerUi.timeLeft)
                }
            },
            Modifier
                .padding(end = 10.dp)
                .constrainAs(text) {
                    // The padding is applied before constrainAs, so it counts in the text's bounds
                    // and the pill runs 10dp past the glyphs.
                    linkTo(parent.top, parent.bottom)
                    start.linkTo(animation.end, 6.dp)
                },
            style = TextStyle(
                color = textColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}
