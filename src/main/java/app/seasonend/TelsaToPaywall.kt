/*
 * Draws a season banner that switches, with an animated transition, between a large paywall card
 * and a compact countdown strip. AnimatedBanner picks the branch and passes the timer down to
 * either one, using a default TimerUi when the banner carries none. PaywallContent stacks gradient
 * layers, artwork, a button and a title column inside one Box. The card and the button share one
 * onClick and one enabled flag, so both react to taps or neither does.
 */
package app.seasonend

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.season.ui.BannerUi
import app.season.ui.TimerUi
import app.theme.AppFontFamily as DisplayFontFamily
import app.ui.modifier.brushBackground as gradientSurface
import app.media.surface
import com.selmenix.squad.R

/**
 * The branch is chosen by bannerUi.showGetPass, while the showGetPass parameter only sets whether
 * taps are enabled. So bannerUi.showGetPass = true with showGetPass = false shows the card but
 * ignores taps.
 */
@Composable
fun AnimatedBanner(
    modifier: Modifier = Modifier,
    showGetPass: Boolean = true,
    bannerUi: BannerUi = BannerUi(),
    onClick: () -> Unit = {},
) {
    AnimatedContent(
        targetState = bannerUi.showGetPass,
        modifier = modifier,
        label = "banner_animation",
    ) { shouldShowGetPass ->
        if (shouldShowGetPass) {
            // The aspect ratio fixes the height from the width. For example, a width of 360dp
            // gives a height of about 159dp.
            PaywallContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.26f),
                enabled = showGetPass,
                timerUi = bannerUi.timer ?: TimerUi(),
                onClick = onClick,
            )
        } else {
            // The compact strip has a fixed height of 63dp and no click handler, so onClick is
            // never reached from this branch.
            TelsaToContent(
                modifier = Modifier.height(63.dp),
                timerUi = bannerUi.timer ?: TimerUi(),
            )
        }
    }
}


@Composable
fun TelsaToContent(
    modifier: Modifier = Modifier,
    timerUi: TimerUi = TimerUi()
) {
    // The single reference is centred to the parent, so the countdown text sits in the middle of
    // whatever size the modifier gives.
    ConstraintLayout(modifier = modifier) {
        val timer = createRef()
        Text(
            text = timerUi.endCountdown,
            modifier = Modifier.constrainAs(timer) { centerTo(parent) },
        )
    }
}

@Composable
fun PaywallContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    timerUi: TimerUi = TimerUi(),
    onClick: () -> Unit = {},
) {
    // Children draw in declaration order, so the card layers lie under the artwork, the button and
    // the text column.
    Box(modifier = modifier) {
        // The card fills only the lower 87.6% of the height. At 159dp tall this leaves about 20dp
        // free at the top, so the top-end artwork can rise above the card's edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.876f)
                .surface(RoundedCornerShape(16.dp), Color.Transparent)
                .align(Alignment.BottomCenter)
        ) {
            // Stacked gradient layers behind the clickable card
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 6.dp)
                    .gradientSurface(
                        RoundedCornerShape(16.dp),
                        Brush.verticalGradient(listOf(Color(0xE694E5FF), Color(0x99EB00FF))),
                    )
            )
            // The three underlay layers have bottom padding of 6dp, 3dp and 0dp, so each one
            // reaches a little lower than the last. The fourth layer sits 9dp above the bottom,
            // which leaves these layers showing as a stepped lower edge.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 3.dp)
                    .gradientSurface(
                        RoundedCornerShape(16.dp),
                        Brush.verticalGradient(listOf(Color(0xE694E5FF), Color(0x4DEB00FF))),
                    )
            )
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .gradientSurface(
                        RoundedCornerShape(16.dp),
                        Brush.verticalGradient(listOf(Color(0xE694E5FF), Color(0x21EB00FF))),
                    )
            )
            // The clickable comes after the padding, so only this inset card area takes taps, not
            // the underlay strips.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 1.dp, bottom = 9.dp)
                    .gradientSurface(
                        RoundedCornerShape(16.dp),
                        Brush.verticalGradient(listOf(Color(0xFF4F15D3), Color(0xFF032562))),
                        border = BorderStroke(
                            3.dp,
                            Brush.verticalGradient(
                                listOf(Color(0xFF00E9FF), Color(0xFF3290FF), Color(0xFFE85CFF))
                            ),
                        ),
                    )
                    .clickable(enabled = enabled, onClick = onClick)
            )
        }

        // FillHeight scales the artwork to the box height, and CenterStart keeps its left edge at
        // the box's left edge.
        Image(
            painter = painterResource(R.drawable.banner_icons),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight(0.666f)
                .fillMaxWidth(0.489f)
                .align(Alignment.TopEnd),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillHeight,
        )

        // A bias runs from -1 to 1 across the free space. At 360 by 159dp the 103.7 by 40dp button
        // starts about 240.9dp from the left and 89.3dp from the top. That is right of the text
        // column, which ends at 60.7% of the width, about 218.5dp.
        GetPassButton(
            modifier = Modifier
                .fillMaxWidth(0.288f)
                .height(40.dp)
                .align(BiasAlignment(0.88f, 0.5f)),
            enabled = enabled,
            onClick = onClick,
        )

        // With Arrangement.Bottom the content stays pinned to the bottom. When the countdown line
        // appears or disappears, animateContentSize eases the height change, and the title moves
        // up or down.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.607f)
                .fillMaxHeight(0.876f)
                .padding(start = 20.dp, top = 8.dp, bottom = 17.dp)
                .animateContentSize()
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Image(
                painter = painterResource(R.drawable.brand_sp_banner),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The title is cut to two lines with an ellipsis, so a long translation cannot push
            // the countdown out of the column.
            Text(
                text = stringResource(R.string.super_pass_paywall_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFFF6BDFF), Color(0xFFBDDFFF), Color(0xFFFFFFFF))
                    ),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = DisplayFontFamily,
                ),
            )
            // When the countdown is blank, this block shows nothing and the column shrinks by one
            // line.
            AnimatedContent(
                targetState = timerUi.endCountdown.isNotBlank(),
                label = "timer_animation",
            ) { hasTime ->
                if (hasTime) {
                    Text(text = timerUi.endCountdown)
                }
            }
        }
    }
}
