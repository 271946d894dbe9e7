/*
 * Moves a tab row's indicator in step with a PagerState. The Material and Material3 tab positions
 * are both turned into (left, width) pairs, and one layout modifier interpolates between the
 * current tab and its scroll neighbour.
 */
package tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp
import kotlin.math.absoluteValue
import kotlin.math.sign

/** Places a tab row's indicator under the pager's page, moving with the scroll between two tabs. */
fun pagerTabIndicatorOffset(pagerState: PagerState, tabPositions: List<androidx.compose.material.TabPosition>): Modifier =
    indicatorOffset(pagerState, tabPositions.map { it.left to it.width })

/**
 * Both overloads take a List, so they share one JVM signature after erasure; JvmName gives this
 * one a distinct name.
 */
@JvmName("pagerTabIndicatorOffset3")
fun pagerTabIndicatorOffset(pagerState: PagerState, tabPositions: List<androidx.compose.material3.TabPosition>): Modifier =
    indicatorOffset(pagerState, tabPositions.map { it.left to it.width })

private fun indicatorOffset(pagerState: PagerState, positions: List<Pair<Dp, Dp>>): Modifier =
    Modifier.layout { measurable, constraints ->
        if (positions.isEmpty()) {
            // With no tabs, nothing is measured and the indicator takes zero height.
            layout(constraints.maxWidth, 0) {}
        } else {
            // coerceIn keeps a pager page beyond the last tab on the last tab.
            val page = pagerState.currentPage.coerceIn(positions.indices)
            val fraction = pagerState.currentPageOffsetFraction
            val current = positions[page]
            // The sign of the offset fraction picks the tab to the left or right, and a fraction
            // of 0 keeps the current tab. At the first or last tab, getOrNull falls back to the
            // current one.
            val target = positions.getOrNull(page + fraction.sign.toInt()) ?: current
            // For example, current (0 dp, 100 dp), target (100 dp, 120 dp) and fraction 0.25 give
            // left 25 dp and width 105 dp.
            val left = lerp(current.first, target.first, fraction.absoluteValue)
            val width = lerp(current.second, target.second, fraction.absoluteValue).roundToPx()
            val placeable = measurable.measure(Constraints(width, width, 0, constraints.maxHeight))
            layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
                // The indicator is placed at the bottom: y is minHeight minus its height, floored
                // at 0.
                placeable.placeRelative(left.roundToPx(), maxOf(constraints.minHeight - placeable.height, 0))
            }
        }
    }
