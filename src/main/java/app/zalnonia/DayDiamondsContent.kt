/*
 * Renders one day of a daily diamond reward strip with Compose. DayDiamondsItem turns a
 * DayDiamondsUiState into plain display values: a text colour, a diamond drawable and three flags,
 * one for each status it recognises. DayDiamondsRow then places, inside a Box, an optional
 * full-size background under a Column that holds the day label, the diamond with an optional check
 * overlay, and the amount label. Vertical spacing comes from Column weights, so the layout scales
 * with whatever height the caller's modifier gives.
 */
package app.zalnonia

import account.sync.DailyDiamondStatus
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedTextContent
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.AppFontFamily

/**
 * Derives every visual choice from state.type alone; state.index is not read here. Lock, the
 * state's default status, matches none of the branches, so it gets white text, the plain diamond
 * and all three flags false: no background, no check, and an amount of x followed by the
 * multiplier.
 */
@Composable
fun DayDiamondsItem(
    modifier: Modifier = Modifier,
    state: DayDiamondsUiState
) {

    /*
     * Fill type
     */
    val fillColors = when (state.type) {
        // Only Claimed and Unclaimed get fixed colours. Every other status falls back to Color.White.
        DailyDiamondStatus.Claimed -> Color(0xFF764ED1)
        DailyDiamondStatus.Unclaimed -> Color(0xFF167EE5)
        else -> Color.White
    }

    /*
     * Get diamond image based on state
     */
    val diamondDrawable = if (state.type == DailyDiamondStatus.Claimed) {
        // Only Claimed switches to the miss variant; Available, Unclaimed and every other status
        // keep the regular diamond.
        R.drawable.ic_diamond_small_miss
    } else {
        R.drawable.ic_diamond_small
    }

    /*
     * Available state
     */
    val available = state.type == DailyDiamondStatus.Available

    /*
     * Claimed state
     */
    val claimed = state.type == DailyDiamondStatus.Claimed

    /*
     * Unclaimed state
     */
    val unclaimed = state.type == DailyDiamondStatus.Unclaimed

    /*
     * Render
     */
    DayDiamondsRow(
        modifier = modifier,
        day = state.day,
        multiplier = state.multiplier,
        diamondFilling = fillColors,
        diamondDrawable = diamondDrawable,
        available = available,
        claimed = claimed,
        unclaimed = unclaimed
    )
}

/**
 * The three flags arrive separately and are not checked against each other. When DayDiamondsItem
 * is the caller, at most one is true, because each one compares the same status with a different
 * value.
 */
@Composable
internal fun DayDiamondsRow(
    modifier: Modifier = Modifier,
    day: String,
    multiplier: Int,
    diamondFilling: Color,
    diamondDrawable: Int,
    available: Boolean,
    claimed: Boolean,
    unclaimed: Boolean
) {

    /*
     * Box container
     */
    Box(
        modifier = modifier,
        content = {

            /*
             * Available
             */
            if (available) {
                // Declared before the Column so it is drawn underneath it; FillBounds stretches
                // the background to the Box's size without keeping its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.bg_day_diamonds),
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }

            /*
             * Main
             */
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                /*
                 * Spacing before day text
                 */
                val contentPad = 6f
                // The two text labels have no weight, so they are measured first. The weighted
                // children then share the height that is left in the ratio 6:7:24:5:4, a total of
                // 46, so this top gap gets 6/46 of that remainder and the diamond box gets 24/46.
                Spacer(modifier = Modifier.weight(contentPad))

                /*
                 * Render day
                 */
                OutlinedTextContent(
                    text = day,
                    style = TextStyle(
                        color = diamondFilling,
                        fontSize = 12.sp,
                        fontFamily = AppFontFamily
                    ),
                    maxLines = 1,
                    outlinedColor = Color(0xFF030204),
                    outlinedWidth = 4f.dp
                )

                /*
                 * Spacing
                 */
                val spacePros = 7f
                Spacer(modifier = Modifier.weight(spacePros))

                /*
                 * Diamond box
                 */
                Box(
                    modifier = Modifier.weight(24f),
                    contentAlignment = Alignment.Center
                ) {

                    /*
                     * Diamond image
                     */
                    Image(
                        painter = painterResource(id = diamondDrawable),
                        modifier = Modifier.fillMaxHeight(),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                    )

                    /*
                     * Claimed indicator
                     */
                    if (claimed) {
                        // Drawn after the diamond so it sits on top of it, centred by the Box and
                        // sized to half the Box's height.
                        Image(
                            painter = painterResource(id = R.drawable.ic_check_outlined),
                            modifier = Modifier.fillMaxHeight(0.5f),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }

                /*
                 * Middle spacer
                 */
                Spacer(modifier = Modifier.weight(5f))

                /*
                 * Diamond amount
                 */
                val diamondAmount = if (unclaimed) {
                    "-"
                } else {
                    "x$multiplier"
                }
                // Unclaimed shows a dash; every other status shows the multiplier after an x, so a
                // multiplier of 3 reads x3 and the default 0 reads x0. The label uses the same
                // colour as the day label.
                OutlinedTextContent(
                    text = diamondAmount,
                    style = TextStyle(
                        color = diamondFilling,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily
                    ),
                    maxLines = 1,
                    outlinedColor = Color(0xFF030204),
                    outlinedWidth = 4f.dp
                )

                /*
                 * End spacer
                 */
                Spacer(modifier = Modifier.weight(4f))
            }
        }
    )
}
