/*
 * Builds a draggable sheet on one AnchoredDraggableState with two anchors: EXPANDED at the max
 * height in pixels and COLLAPSED at the peek height. SwipeableSheet creates that state, plus a
 * nested-scroll connection that feeds child scroll deltas and leftover fling velocity into it.
 * SheetHeader sizes a bottom-aligned box from the current offset and can also be dragged directly.
 * SheetBody turns the same offset into a 0 to 1 progress for its slot.
 */
package app.bet

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import kotlin.ranges.coerceIn

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableSheet(
    modifier: Modifier = Modifier,
    peekHeight: Dp,
    maxHeight: Dp?,
    minHeight: Dp = 0.dp,
    headerOnTop: Boolean = true,
    header: @Composable (progress: Float) -> Unit,
    content: @Composable () -> Unit,
    body: @Composable BoxScope.() -> Unit = {},
    enabled: Boolean = true
) {
    val density = LocalDensity.current
    val peekHeightPx = remember { with(density) { peekHeight.toPx() } }
    val maxHeightPx = remember(maxHeight) {
        // A null maxHeight puts the EXPANDED anchor at 0f; for example, 400.dp at density 2 gives
        // 800f.
        maxHeight?.let { with(density) { it.toPx() } } ?: 0f
    }

    val anchors = remember(maxHeightPx) {
        DraggableAnchors {
            GameSelection.EXPANDED at maxHeightPx
            GameSelection.COLLAPSED at peekHeightPx
        }
    }
    // Keyed like the anchors, so a new max height builds a fresh state that starts at EXPANDED
    // again and drops any settled position.
    val swipeableState = remember(maxHeightPx) {
        AnchoredDraggableState(
            initialValue = GameSelection.EXPANDED,
            positionalThreshold = HalfOffsetMapper,
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = exponentialDecay()
        )
    }
    // Until this effect runs, the state has no anchors and its offset is NaN, which SheetHeader
    // and SheetBody both map to 0.
    LaunchedEffect(anchors, swipeableState) {
        // Maintain the current Anchored state while updating anchors
        swipeableState.updateAnchors(anchors)
    }

    val enabledState = remember { mutableStateOf(enabled) }
    // Written on every recomposition so the connection, which is remembered only per maxHeightPx,
    // reads the current flag instead of the one captured when it was built.
    enabledState.value = enabled

    val dragConnection = remember(maxHeightPx) {
        object : NestedScrollConnection {

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset = when {
                // Only upward deltas are taken before the child scrolls; dispatchRawDelta returns
                // the part the state used, clamped at the anchors, so the rest still reaches the
                // child.
                enabledState.value && available.y < 0 ->
                    Offset(0f, swipeableState.dispatchRawDelta(available.y))
                else -> Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset = if (enabledState.value) {
                // Leftover delta in either direction, after the child has scrolled, moves the
                // sheet.
                Offset(0f, swipeableState.dispatchRawDelta(available.y))
            } else {
                Offset.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (enabledState.value) {
                    // Snaps to an anchor using the leftover fling velocity; returning zero reports
                    // none of that velocity as consumed.
                    swipeableState.settle(available.y)
                }
                return Velocity.Zero
            }
        }
    }

    val backgroundDraw = modifier.nestedScroll(dragConnection)
    // Nothing is drawn until a maximum height is given
    val drawModifier = backgroundDraw.drawWithContent {
        // This is the nullable parameter, not the box constraint; layout and nested scrolling
        // still run while drawing is skipped.
        if (maxHeight != null) {
            drawContent()
        }
    }

    BoxWithConstraints(
        modifier = drawModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The part composed last is drawn on top
        if (headerOnTop) {
            // this.maxHeight here is the constraint from BoxWithConstraints, not the sheet's
            // maxHeight parameter.
            SheetHeader(this, content, swipeableState, minHeight, this.maxHeight, enabled)
            SheetBody(this, header, swipeableState)
        } else {
            SheetBody(this, header, swipeableState)
            SheetHeader(this, content, swipeableState, minHeight, this.maxHeight, enabled)
        }
        body()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SheetHeader(
    scope: BoxScope,
    content: @Composable () -> Unit,
    swipeableState: AnchoredDraggableState<GameSelection>,
    minHeight: Dp,
    maxHeight: Dp,
    enabled: Boolean = true
) {
    val density = LocalDensity.current
    // NaN means no anchors are set yet; 0f then gives the box its largest height.
    val offset by derivedStateOf {
        if (swipeableState.offset.isNaN()) {
            0f
        } else {
            swipeableState.offset
        }
    }
    val offsetDp = with(density) { offset.toDp() }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .height(maxHeight - minHeight - offsetDp)
                .align(Alignment.BottomCenter)
        }.anchoredDraggable(swipeableState, Orientation.Vertical, enabled = enabled)
    ) {
        content()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SheetBody(
    scope: BoxScope,
    content: @Composable (progress: Float) -> Unit,
    swipeableState: AnchoredDraggableState<GameSelection>
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter)
        }
    ) {
        // 0 at the expanded anchor, 1 at the collapsed anchor
        val progress by derivedStateOf {
            val offset = swipeableState.offset
            val expanded = swipeableState.anchors.positionOf(GameSelection.EXPANDED)
            val collapsed = swipeableState.anchors.positionOf(GameSelection.COLLAPSED)
            // Any of these is NaN before anchors are set, which yields 0; for example, expanded
            // 800f, collapsed 200f and offset 500f give (500 - 800) / (200 - 800) = 0.5.
            if (offset.isNaN() || expanded.isNaN() || collapsed.isNaN()) {
                0f
            } else {
                ((offset - expanded) / (collapsed - expanded)).coerceIn(0f, 1f)
            }
        }
        // Reading progress here recomposes the slot whenever the derived value changes.
        content(progress)
    }
}
