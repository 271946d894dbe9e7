/*
 * Shows a horizontal pager whose height follows its content. SubcomposeMeasure measures every page
 * off-screen and writes the heights into remembered state through onHeightsMeasured. renderPages
 * then blends the heights of the current page and its scroll neighbour by the offset fraction and
 * animates the result. The pager is composed only after every measured height is positive.
 */
package app.pager.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import modifiers.heightIf
import kotlin.math.abs

@Composable
fun renderPages(
    pages: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    state: PagerState,
    heightEnabled: Boolean = true,
    userScrollEnabled: Boolean = true,
) {
    // Keyed on the page count, so the list resets to zeros whenever pages are added or removed and
    // stays the same length as pages.
    var itemHeights by remember(pages.size) { mutableStateOf(List(pages.size) { 0 }) }
    val density = LocalDensity.current
    // Remembered with the same key as itemHeights, so the measure policy gets a stable callback
    // that writes into the current state.
    val onHeightsMeasured: (List<Int>) -> Unit = remember(pages.size) { { itemHeights = it } }

    SubcomposeMeasure(pages, onHeightsMeasured)

    // Interpolate between the height of the current page and the page being scrolled towards
    val currentPage = state.currentPage
    // The offset sign picks the neighbour, and the result is clamped to valid indices. Page 2 with
    // offset -0.3 targets page 1, and page 0 with a negative offset stays on 0.
    val targetPage = (state.currentPage + if (state.currentPageOffsetFraction > 0f) 1 else -1).coerceIn(0, pages.size - 1)
    val fraction = abs(state.currentPageOffsetFraction).coerceIn(0f, 1f)
    val currentHeight = itemHeights[currentPage].toFloat()
    // Heights of 200 and 300 at fraction 0.3 give a target of 230. The 50 ms tween smooths jumps
    // between frames.
    val height by animateFloatAsState(
        targetValue = currentHeight + (itemHeights[targetPage] - currentHeight) * fraction,
        animationSpec = tween(durationMillis = 50),
        label = "",
    )

    // The pager is shown only once every page has been measured
    if (itemHeights.all { it > 0 }) {
        HorizontalPager(
            state = state,
            modifier = modifier.fillMaxWidth().heightIf(heightEnabled, with(density) { height.toDp() }),
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            pages[page]()
        }
    }
}

/**
 * Measuring host with no visible output; it reports heights but its own layout is zero by zero.
 */
@Composable
fun SubcomposeMeasure(
    pages: List<@Composable () -> Unit>,
    onHeightsMeasured: (List<Int>) -> Unit,
    modifier: Modifier = Modifier,
) = SubcomposeLayout(modifier = modifier, measurePolicy = HeightsMeasurePolicy(pages, onHeightsMeasured))
