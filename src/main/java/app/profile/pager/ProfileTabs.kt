/*
 * Draws the tab strip for the profile pager, where both the selection and the underline indicator
 * read from the shared PagerState. Tapping a tab scrolls that same state to the tab's index. Tabs
 * are built in title order, so title i must correspond to page i.
 */
package app.profile.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import indicator.tabIndicatorOffset
import kotlinx.coroutines.launch
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileTabs(
    modifier: Modifier,
    titles: List<String>,
    pagerState: PagerState,
    backgroundColor: Color
) {
    // Taps launch scrolls in this composition-bound scope because scrollToPage is a suspend
    // function, and leaving composition cancels any scroll still pending.
    val scope = rememberCoroutineScope()
    // selectedTabIndex follows currentPage, so the highlight updates whether the page changes by
    // swipe or by tap. The indicator is placed by tabIndicatorOffset from the same state and the
    // measured tab positions.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = backgroundColor,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = tabIndicatorOffset(
                    pagerState, tabPositions
                ),
                height = 2.dp,
                color = AppColorsLocal.current.purple
            )
        },
        tabs = {
            titles.forEachIndexed { i, s ->
                val selected = pagerState.currentPage == i
                Tab(
                    selected = selected,
                    onClick = {
                        scope.launch {
                            // Jumps directly to page i with no scroll animation.
                            pagerState.scrollToPage(i)
                        }
                    },
                    text = {
                        Text(
                            text = s,
                            maxLines = 1,
                            style = withFontSize(
                                fromFamilyWeight(
                                    AppFontFamily,
                                    FontWeight.SemiBold
                                ), 16.sp
                            )
                        )
                    },
                    selectedContentColor = AppColorsLocal.current.dark,
                    unselectedContentColor = AppColorsLocal.current.warmGrey,
                )
            }
        })
}
