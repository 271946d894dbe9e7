/*
 * Builds a vertically swipeable sheet whose height follows a Material SwipeableState with EXPANDED
 * and COLLAPSED anchors. CollapsingSheet converts the dp sizes to pixels and composes two layers
 * inside a BoxWithConstraints. SheetHeader is a bottom-aligned box that handles the drag and
 * resizes from the state's offset. SheetContent is a full-size box that turns the state's progress
 * into a 0-to-1 collapse value for its lambda. Both read the same state, so a drag in one is
 * reflected in the other on recomposition.
 */
package app.bet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollapsingSheet(
    modifier: Modifier = Modifier,
    state: SwipeableState<GameSelection> = rememberSwipeableState(
        initialValue = GameSelection.EXPANDED,
    ),
    collapsedHeight: Dp,
    headerHeight: Dp? = null,
    offset: Dp = 0.dp,
    headerFirst: Boolean = true,
    header: @Composable (progress: Float) -> Unit,
    content: @Composable () -> Unit,
    body: @Composable BoxScope.() -> Unit = {},

) {
    // Remembered without keys, so it keeps wrapping the state from the first composition; it is
    // handed to SheetHeader as its nested scroll connection.
    val sheetState = remember { SheetState(state) }
    BoxWithConstraints(
        modifier = modifier.drawWithContent {
            // With a null headerHeight the children are laid out but never drawn.
            if (headerHeight != null) {
                drawContent()
            }
        },
    ) {
        val localDensity = LocalDensity.current

        // A null headerHeight becomes 0f, which makes SheetHeader compose nothing; for example
        // 100.dp at density 2 gives 200f.
        val headerPx = headerHeight?.let { with(localDensity) { it.toPx() } } ?: 0f
        val collapsedPx = with(localDensity) { collapsedHeight.toPx() }

        // Later children of a Box draw on top, so this flag decides whether the box running the
        // header lambda covers the swipeable box or sits beneath it.
        if (headerFirst) {
            SheetHeader(content, headerPx, collapsedPx, maxHeight, offset, state, sheetState)
            SheetContent(header, state)
        } else {
            SheetContent(header, state)
            SheetHeader(content, headerPx, collapsedPx, maxHeight, offset, state, sheetState)
        }

        // Composed last, so it draws above both layers.
        body()
    }
}

/**
 * Anchors are pixel offsets, and the box shrinks by the current one: with maxHeight 800dp, offset
 * 0, density 2 and anchors 200f and 600f, it is 700dp tall expanded and 500dp collapsed; equal
 * anchors leave one map entry, COLLAPSED.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.SheetHeader(
    content: @Composable () -> Unit,
    headerHeight: Float,
    collapsedHeight: Float,
    expandedHeight: Dp,
    offset: Dp,
    state: SwipeableState<GameSelection>,
    connection: NestedScrollConnection,
) {
    val local = LocalDensity.current
    // Skipping the box at 0f also drops the swipeable modifier, so the state cannot be dragged.
    if (headerHeight != 0f) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(expandedHeight - offset - with(local) { state.offset.value.toDp() })
                .align(Alignment.BottomCenter)
                .swipeable(
                    state = state,
                    anchors = mapOf(
                        headerHeight to GameSelection.EXPANDED,
                        collapsedHeight to GameSelection.COLLAPSED,
                    ),
                    thresholds = { from, to -> SheetSpecProvider(from, to) },
                    orientation = Orientation.Vertical,
                    enabled = true,
                    reverseDirection = false,
                )
                .nestedScroll(connection),
            content = { content() },
            contentAlignment = Alignment.TopStart,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.SheetContent(
    header: @Composable (Float) -> Unit,
    state: SwipeableState<GameSelection>
) {
    // Mid-drag toward COLLAPSED at fraction 0.3 this passes 0.3; toward EXPANDED at fraction 0.3
    // it passes 0.7.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .align(Alignment.TopCenter),
        content = {
            val delegate = state.progress
            // Collapse progress: 0 when expanded, 1 when collapsed
            header(
                if (delegate.to == GameSelection.COLLAPSED) delegate.fraction else 1f - delegate.fraction,
            )
        },
        contentAlignment = Alignment.TopStart,
    )
}
