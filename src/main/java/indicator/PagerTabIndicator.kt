package indicator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.ui.Modifier

/** Places a tab row's indicator under the tab of the pager's current page. */
@OptIn(ExperimentalFoundationApi::class)
fun tabIndicatorOffset(pagerState: PagerState, tabPositions: List<TabPosition>): Modifier =
    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
