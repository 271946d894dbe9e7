/*
 * Draws a horizontal tab bar tied to a PagerState, with an animated underline beneath the current
 * title. Titles are measured again whenever tabs or textStyle change. The custom Layout splits the
 * available width equally, stores that share in tabWidth, places the tabs left to right and puts
 * the indicator below the tallest tab. The indicator offset reads tabWidth and the pager scroll,
 * so it follows swipes. Clicks only call onTabSelected, and the highlighted tab follows
 * pagerState.currentPage.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import ui.autosize.SpacerWidth as HorizontalSpacer
import kotlin.math.abs

@Composable
internal fun TabRow(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    pagerState: PagerState,
    textStyle: TextStyle = TextStyle.Default,
    containerColor: Color = Color.Green,
    contentColor: Color = Color.LightGray,
    indicatorHeight: Dp = 4.dp,
    indicatorColor: Color = containerColor,
    divider: Dp = 2.dp,
    content: @Composable (TabItem) -> Unit = {},
    onTabSelected: (Int) -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    // Measured size of every tab title; the indicator is sized and centered from these
    val tabWidths = remember(tabs, textStyle) {
        tabs.map { textMeasurer.measure(AnnotatedString(it.title), textStyle).size }
    }
    // Converted at the current density and truncated. It sets the vertical gap between the tallest
    // tab and the indicator, while the indicator's own thickness comes from divider.
    val indicatorHeightPx = with(LocalDensity.current) { indicatorHeight.toPx() }.toInt()
    // Written during measurement, so offsets computed before the first layout pass use 0.
    var tabWidth by remember { mutableStateOf(0) }

    // Follows the pager scroll: interpolates between the centered title of the current page and its neighbour
    val indicatorOffset by animateFloatAsState(
        targetValue = derivedStateOf {
            val currentPage = pagerState.currentPage
            val offsetFraction = pagerState.currentPageOffsetFraction
            // A non-negative fraction aims at the next page and a negative one at the previous
            // page, both clamped to valid tab indices; at fraction 0 the lerp yields start.
            val targetPage = if (offsetFraction >= 0f) {
                (currentPage + 1).coerceAtMost(tabs.lastIndex)
            } else {
                (currentPage - 1).coerceAtLeast(0)
            }
            // For example, maxWidth 900 with 3 tabs gives tabWidth 300. On page 1 with a 120px
            // title, start = 150 - 60 + 300 = 390. Target page 2 with an 80px title gives stop =
            // 150 - 40 + 600 = 710, and fraction 0.5 yields 550.
            val start = tabWidth / 2f - tabWidths[currentPage].width / 2f + tabWidth * currentPage
            val stop = tabWidth / 2f - tabWidths[targetPage].width / 2f + tabWidth * targetPage
            lerp(start, stop, abs(offsetFraction))
        }.value,
        label = ""
    )
    // Indexed by currentPage, so the pager must not have more pages than there are tabs.
    val indicatorWidth by animateDpAsState(
        targetValue = tabWidths[pagerState.currentPage].width.dp,
        label = ""
    )

    // Children are tagged with layoutId, and the measure block separates them by prefix.
    // "indicator" does not start with "tab", so only the tab boxes land in placeables, in index
    // order.
    Layout(
        content = {
            tabs.forEachIndexed { index, tab ->
                val textColor by animateColorAsState(
                    targetValue = if (pagerState.currentPage == index) containerColor else contentColor,
                    label = ""
                )
                Box(
                    modifier = Modifier
                        .layoutId("tab${index}")
                        .selectable(
                            selected = pagerState.currentPage == index,
                            onClick = { onTabSelected(index) }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Row {
                        Text(
                            text = tab.title,
                            style = textStyle.copy(color = textColor)
                        )
                        HorizontalSpacer(width = 2.dp)
                        // The content slot is invoked only for tabs that carry a badge state.
                        if (tab.showBadge != null) {
                            content(tab)
                        }
                    }
                }
            }
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier
                    .layoutId("indicator")
                    .width(indicatorWidth)
                    .clip(CircleShape),
                height = divider,
                color = indicatorColor
            )
        },
        modifier = modifier
    ) { measurables, constraints ->
        tabWidth = constraints.maxWidth / tabs.size

        val placeables = measurables
            .filter { it.layoutId.toString().startsWith("tab") }
            .map {
                // Every tab is forced to exactly tabWidth, so each gets an equal slot regardless
                // of title length.
                it.measure(Constraints.fixedWidth(tabWidth))
            }
        val height = placeables.maxOf { it.height }
        val indicator = measurables
            .first { it.layoutId.toString().startsWith("indicator") }
            .measure(Constraints.fixedWidth(tabWidths[pagerState.currentPage].width))

        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEachIndexed { index, placeable ->
                placeable.place(tabWidth * index, 0)
            }
            // Placed under the tallest tab plus the gap, at the animated offset truncated to whole
            // pixels.
            indicator.place(
                x = indicatorOffset.toInt(),
                y = height + indicatorHeightPx
            )
        }
    }
}
