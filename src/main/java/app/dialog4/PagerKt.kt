/*
 * Builds a tabbed horizontal pager. PagerContent creates one PagerState and shares it between a
 * scrollable tab row and a HorizontalPager, so both show the same page. Tapping a tab scrolls that
 * state, swiping changes it directly, and an effect reports each current page to onPageChange.
 * Each tab's label comes from its TabTitle. Its showBadge decoration either tints the label or
 * draws a small dot beside it.
 */
package app.dialog4

import timber.log.Timber
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.theme.AppTextStyles
import app.dialog4.MessageWrapper as TabDecorationType
import app.theme.withColor

/**
 * selectedIndex and contentColor are the selected and unselected tab colors. pageShape styles the
 * indicator, and a null initialPage starts on page 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun PagerContent(
    modifier: Modifier = Modifier,
    state: PagerTabs,
    selectedIndex: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    initialPage: Int? = null,
    pageModifier: Modifier = Modifier,
    pageShape: IndicatorState? = null,
    alignment: Alignment.Horizontal = Alignment.Start,
    onPageChange: (Int) -> Unit = {},
    pageContent: @Composable (Int) -> Unit,
) {
    // The page count lambda reads state.tabs.size, so there is one page per tab and pageContent
    // gets indices from 0 up to that size minus one.
    val pagerState = rememberPagerState(initialPage = initialPage ?: 0) { state.tabs.size }
    // Reports every settled page change to the caller
    val currentOnPageChange = rememberUpdatedState(onPageChange)
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once on start, then only when it changes. The
        // effect is keyed only on pagerState and always calls the latest onPageChange.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentOnPageChange.value(page)
        }
    }
    // alignment positions the tab row horizontally inside the column. The pager below always spans
    // the full width.
    Column(modifier.fillMaxSize(), horizontalAlignment = alignment) {
        TabRowWithPager(
            modifier = pageModifier,
            pagerState = pagerState,
            state = state,
            selectedIndex = selectedIndex,
            contentColor = contentColor,
            indicator = pageShape,
        )
        // weight(1f) lets the tab row keep its natural height while the pager takes all the
        // remaining height of the column.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) { page ->
            Timber.tag("Index In Pager")
            // Timber's tag applies only to the next log call, so it must be set just before this
            // line for the page index to be logged under it.
            Timber.d(page.toString())
            pageContent(page)
        }
    }
}

/**
 * Uses the caller's PagerState instead of creating one, so the row's selection follows the pager
 * and tab clicks move that same pager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRowWithPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    state: PagerTabs,
    selectedIndex: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    indicator: IndicatorState? = null,
) {
    // scrollToPage is a suspend call, so tab clicks need a coroutine scope tied to this
    // composition.
    val scope = rememberCoroutineScope()
    // selectedTabIndex follows currentPage, so the highlighted tab changes with every swipe.
    // edgePadding 0 and the empty divider leave no margin or line beside the tabs.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = Color.Transparent,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            indicator?.let { ind ->
                with(TabRowDefaults) {
                    // Placed at the current page's tab position, which is in range because the
                    // page count equals the tab count. A null IndicatorState draws no indicator.
                    Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        height = ind.height,
                        color = ind.color,
                    )
                }
            }
        },
        divider = {},
    ) {
        // Each index is both the tab position and the pager page. A click jumps straight to that
        // page with scrollToPage rather than animating.
        state.tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.scrollToPage(index) } },
                text = {
                    val decoration = tab.showBadge
                    val textStyle = if (decoration?.type == TabDecorationType.TEXT) {
                        // A TEXT decoration recolors the label with its own color instead of
                        // drawing a dot.
                        withColor(AppTextStyles.bodyTextStyle, decoration.color)
                    } else {
                        // No decoration, or any type other than TEXT, keeps the plain body style.
                        AppTextStyles.bodyTextStyle
                    }
                    Box {
                        // The label sits in a Box so the dot can be aligned to its top end corner.
                        Text(
                            text = tab.title.resolveTabLabel(),
                            style = textStyle,
                        )
                        val badge = tab.showBadge
                        // Only BADGE draws the dot; TEXT was already handled through the label
                        // style.
                        if (badge?.type == TabDecorationType.BADGE) {
                            // Small round badge at the top end of the label
                            Spacer(
                                Modifier.align(Alignment.TopEnd)
                                    .clip(CircleShape)
                                    .size(5.dp)
                                    .background(badge.color),
                            )
                        }
                    }
                },
                selectedContentColor = selectedIndex,
                unselectedContentColor = contentColor,
            )
        }
    }
}

/**
 * Must run in composition because the ResId case reads a string resource. StringTitle returns its
 * text as is.
 */
@Composable fun TabTitle.resolveTabLabel(): String =
    when (this) {
        is TabTitle.StringTitle -> title
        is TabTitle.ResId -> stringResource(resId)
    }
