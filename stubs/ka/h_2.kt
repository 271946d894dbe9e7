// Stands in for accompanist's pager state (com.google.accompanist.pager.PagerState) under the ka name: the current
// page (j) and an animated scroll to a page and offset fraction (g).
package ka

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
typealias h_2 = PagerState

@OptIn(ExperimentalPagerApi::class)
fun h_2.j(): Int = currentPage

@OptIn(ExperimentalPagerApi::class)
suspend fun h_2.g(page: Int, pageOffsetFraction: Float) = animateScrollToPage(page, pageOffsetFraction)
