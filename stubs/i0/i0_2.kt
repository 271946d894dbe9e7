// Stands in for Compose foundation's PagerState under its short names (ka.h_2 names it too): the current page (j), a
// scroll to a page (h, also called statically with the state first), an animated scroll to a page (v) and to a page
// and offset fraction (g).
package i0

import androidx.compose.foundation.pager.PagerState

class i0_2(val state: PagerState) {
    fun j(): Int = state.currentPage

    suspend fun h(page: Int) = state.scrollToPage(page)

    suspend fun v(page: Int) = state.animateScrollToPage(page)

    suspend fun g(page: Int, pageOffsetFraction: Float) = state.animateScrollToPage(page, pageOffsetFraction)

    companion object {
        suspend fun h(pager: i0_2, page: Int) = pager.h(page)
    }
}
