/*
 * Collapses a header by intercepting nested scroll. Upward scroll is taken before the content sees
 * it, and downward scroll is taken only when the content has some left over. The amount taken is
 * kept as one pixel offset between 0 and the collapse range. That offset moves the content's top
 * padding and sets the progress given to the header.
 */
package app.collapsing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Header above scrolling content. Scrolling the content up first collapses the header from
 * [headerHeight] (its measured height, [maxHeaderHeight] until measured) down to [maxHeaderHeight];
 * scrolling back down past the content's top opens it again. [header] gets the progress, 0 open
 * and 1 collapsed.
 */
@Composable
fun CollapsingHeaderLayout(
    modifier: Modifier = Modifier,
    maxHeaderHeight: Dp,
    headerHeight: Dp?,
    header: @Composable (Float) -> Unit,
    content: @Composable () -> Unit,
) {
    // Density converts the Dp heights to pixels for the range, and converts the pixel offset back
    // to Dp for the padding.
    val density = LocalDensity.current
    val fullHeight = headerHeight ?: maxHeaderHeight
    // For example, a 300dp header with maxHeaderHeight 100dp at density 2 gives a range of 400px.
    // A null or smaller header gives 0, so nothing collapses.
    val range = with(density) { (fullHeight - maxHeaderHeight).toPx().coerceAtLeast(0f) }
    // Offset is how far the header is collapsed, in pixels. It survives recomposition and range
    // changes.
    var offset by remember { mutableFloatStateOf(0f) }
    // The connection is keyed on range so its clamp always uses the current range.
    val connection = remember(range) {
        object : NestedScrollConnection {
            /**
             * Returns the part of deltaY actually used. With offset 350, range 400 and deltaY
             * -100, offset becomes 400 and the result is (0, -50), so the other -50 still reaches
             * the content.
             */
            fun consume(deltaY: Float): Offset {
                val old = offset
                offset = (offset - deltaY).coerceIn(0f, range)
                return Offset(0f, old - offset)
            }

            /**
             * Collapsing happens before the content scrolls, so scrolling up shrinks the header
             * first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0f) consume(available.y) else Offset.Zero

            /**
             * Only scroll left over after the content reaches its top reopens the header.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0f) consume(available.y) else Offset.Zero
        }
    }
    // Clamps an offset left over from a larger range.
    val shown = offset.coerceAtMost(range)
    Box(modifier = modifier.nestedScroll(connection)) {
        // Padding equals the header's current height. In the 300dp example, 400px collapsed at
        // density 2 is 200dp, which leaves 100dp of padding.
        Box(modifier = Modifier.padding(top = with(density) { fullHeight - shown.toDp() })) {
            content()
        }
        // The header is drawn after the content, so it sits on top. A zero range gives progress 0
        // instead of dividing by zero.
        header(if (range > 0f) shown / range else 0f)
    }
}
