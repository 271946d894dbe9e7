package pager

import ka.h_2
import ka.g

/**
 * Second-tab counterpart of the g(0, 0f) call in PagerTabs.
 */
suspend fun scrollToPageCoroutine(pagerState: h_2) {
    pagerState.g(1, 0f)
}
