package pager

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Second-tab counterpart of the animateScrollToPage(0, 0f) call in PagerTabs.
 */
@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToPageCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(1, 0f)
}
