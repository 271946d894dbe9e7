/*
 * Draws a two-segment tab switcher bound to an Accompanist PagerState. Reading
 * pagerState.currentPage drives three things: the target position of a sliding half-width
 * indicator, which label is SemiBold, and which tab accepts taps. A tap launches a coroutine that
 * animates the pager to the other page. The changed currentPage then recomposes this switcher, so
 * the indicator slides and the label weights and clickable tab swap. Only the pager state is
 * shared; the switcher keeps no selection of its own.
 */
package pager

import androidx.compose.foundation.BorderStroke
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import app.modifiers.clickableIf
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.media.surface
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/**
 * Handles exactly two tabs: titles must hold at least two entries or titles[1] throws, and entries
 * past the second are never shown. Any currentPage other than 0 counts as the second tab being selected.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerTabs(
    modifier: Modifier = Modifier,
    titles: List<String>,
    pagerState: PagerState,
) {
    // Click callbacks are not suspend functions, but the page scrolls are. This scope is tied to
    // the composition, so it survives recomposition, and both tab clicks launch their scroll on
    // it.
    val scope = rememberCoroutineScope()

    // Animate indicator position
    val indicatorOffset by animateFloatAsState(
        targetValue = if (pagerState.currentPage == 0) -1f else 1f,
        animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
    )

    // The track colour is a fixed literal, while the indicator fill and label colour come from
    // this composition-local palette, so only those follow the app theme.
    val colors = LocalAppColors.current

    // This is the 32dp track with 2dp padding. Children of a Box are drawn in order, so the
    // indicator is painted first and the Row of labels sits on top of it. The indicator is half
    // the padded width, and BiasAlignment maps indicatorOffset across the free space. With inner
    // width W, the left edge lands at W/4 × (1 + bias): -1 gives 0 (first half), 1 gives W/2
    // (second half), and mid-animation 0 gives W/4. Over the 100ms tween the indicator slides
    // between the two halves rather than jumping.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .surface(
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF767680).copy(alpha = 0.12f)
            )
            .padding(2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Animated indicator behind the text
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight()
                .surface(
                    shape = RoundedCornerShape(7.dp),
                    color = colors.white,
                    border = BorderStroke(
                        color = Color.Black.copy(alpha = 0.04f),
                        width = 0.5.dp
                    ),
                    elevation = 3.dp
                )
                .align(
                    alignment = BiasAlignment(
                        horizontalBias = indicatorOffset,
                        verticalBias = 0f
                    )
                )
        )

        // Tab content (text)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // First tab
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(7.dp))
                    .clickableIf(
                        onClick = {
                            scope.launch {
                                // Clickable only while currentPage is not 0, so tapping the tab that is
                                // already selected does nothing.
                                pagerState.animateScrollToPage(0, 0f)
                            }
                        },
                        enabled = pagerState.currentPage != 0
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Weights are swapped between the two labels so only the selected one uses
                // FontWeight.SemiBold.
                Text(
                    text = titles[0],
                    style = ComposeTextStyle(
                        color = colors.dark,
                        fontSize = 13.sp,
                        fontWeight = if (pagerState.currentPage == 0) FontWeight.SemiBold else FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )
                )
            }

            // Second tab
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(7.dp))
                    .clickableIf(
                        onClick = {
                            scope.launch {
                                // Enabled only while currentPage is 0, mirroring the first tab.
                                scrollToPageCoroutine(pagerState)
                            }
                        },
                        enabled = pagerState.currentPage == 0
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The font weight here is read straight from currentPage on each recomposition,
                // with no animation. The bold label therefore switches as soon as currentPage
                // changes, while the indicator is still easing toward its new side.
                Text(
                    text = titles[1],
                    style = ComposeTextStyle(
                        color = colors.dark,
                        fontSize = 13.sp,
                        fontWeight = if (pagerState.currentPage == 0) FontWeight.Medium else FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )
                )
            }
        }
    }
}
