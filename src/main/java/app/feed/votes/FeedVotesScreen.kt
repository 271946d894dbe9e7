/*
 * Draws a screen listing votes, fed by a view model's state flow. FeedVotesScreen collects the
 * uiState with lifecycle awareness and hands it to VotesContent, along with the view model's
 * pagination callback. VotesContent makes the status bar transparent and shows a header whose
 * elevation rises once the list leaves its top. Below the header, a list of PostStats rows fades
 * in when loading ends, and a spinner slides down from above while a refresh is shown. Pagination
 * is requested when the last row comes into view. VotesNavigationScreen wraps the screen in a
 * full-size white background and maps back to popping the navigator.
 */
package app.feed.votes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import feed3.Content as FeedVotesHeader
import app.feed.ui2.PostStats
import app.feed3.FeedVotesUi
import app.theme.LocalAppColors
import app.media.surface
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.features.feed.ui.votes.FeedVotesViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.graphics.Color

@Composable
fun FeedVotesScreen(
    modifier: Modifier = Modifier,
    model: FeedVotesViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so no state is gathered while the
    // screen is hidden.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    VotesContent(
        modifier = modifier,
        state = uiState,
        onPagination = model::onPagination,
        onBack = onBack
    )
}

@Composable
fun VotesContent(
    modifier: Modifier = Modifier,
    state: FeedVotesUi,
    onPagination: () -> Unit,
    onBack: () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the transparent bar with dark icons is set once per controller
    // rather than on every recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }

    val listState = rememberLazyListState()

    // derivedStateOf makes readers recompose only when this boolean flips, not on every scrolled
    // pixel.
    val atTop by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }

    // True when the last visible row is the final item, e.g. 20 items with row 19 visible; an
    // empty list has no visible rows, so this stays false.
    val atEnd by remember {
        derivedStateOf {
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            val last = visibleItems.lastOrNull()
            last != null && last.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on atEnd, so it runs only when atEnd changes; paginationIsEnable is read at that
    // moment, and staying at the end does not ask again until the user scrolls away and back.
    LaunchedEffect(atEnd) {
        if (state.paginationIsEnable && atEnd) {
            onPagination()
        }
    }

    // Animates between 0dp at the top and 4dp once scrolled, giving the header a shadow only over
    // scrolled content.
    val headerElevation by animateDpAsState(
        targetValue = if (atTop.not()) 4.dp else 0.dp,
        label = "header_elevation"
    )

    Column(
        modifier = modifier
    ) {
        FeedVotesHeader(
            modifier = Modifier
                .surface(shape = RectangleShape, color = Color.White, elevation = headerElevation)
                .statusBarsPadding(),
            votes = state.account,
            onBack = onBack
        )
        // Weight 1 gives this box all the height left under the header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // listState is remembered outside this block, so the scroll position survives the list
            // being hidden during loading.
            androidx.compose.animation.AnimatedVisibility(
                state.isLoading.not(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    // Each row is a sixth and a half as tall as it is wide, e.g. 390dp wide gives
                    // 60dp tall; only the last row has no divider.
                    itemsIndexed(state.votes) { index, item ->
                        PostStats(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(6.5f),
                            state = item,
                            showDivider = index != state.votes.lastIndex
                        )
                    }
                }
            }
            // Overlays the top of the list and enters from one full height above, via the offset
            // objects.
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier.align(Alignment.TopCenter),
                visible = state.showRefresh,
                enter = fadeIn() + slideInVertically(initialOffsetY = SlideInOffsetLambda),
                exit = fadeOut() + slideOutVertically(targetOffsetY = SlideOutOffsetLambda),
                content = {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .size(40.dp)
                            .clip(CircleShape)
                            .align(Alignment.Center),
                        color = LocalAppColors.current.refreshIndicator,
                        strokeWidth = 3.dp,
                        backgroundColor = LocalAppColors.current.warmGreyExtraLight,
                        strokeCap = StrokeCap.Round
                    )
                }
            )

        }
    }
}

/**
 * Pops the navigator's back stack on back.
 */
@Composable
fun VotesNavigationScreen(navigator: DestinationsNavigator) {
    FeedVotesScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        onBack = navigator::popBackStack
    )
}
