/*
 * Lays out a profile section as a tab row above a swipeable pager, with both driven by one shared
 * PagerState so that swipes and tab taps stay in step. Each ProfilePagerPage supplies the tab
 * title and the content for the same index.
 */
package app.profile.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfilePager(
    modifier: Modifier,
    pages: List<ProfilePagerPage>,
    pagerState: PagerState,
    tabBackground: Color,
    background: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        ProfileTabs(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            titles = pages.map{it.title},
            pagerState = pagerState,
            backgroundColor = tabBackground
        )
        // The page count comes from pagerState, not from pages, so the state's count must not
        // exceed pages.size or pages[page] throws. A page's composable runs only when the pager
        // composes that index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(background)
        ) { page ->
            pages[page].composable()
        }
    }
}
