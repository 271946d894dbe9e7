/*
 * A suspending helper that jumps the given pager to page zero without animation.
 */
package pager

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
suspend fun scrollToPage(pagerState: PagerState) {
    pagerState.scrollToPage(0, 0f)
}
