/*
 * Renders a column with PagerTabs above a HorizontalPager built from a list of ReferringPage
 * entries. Both take the same PagerState, so they share the current page, and both use the same
 * contentPadding.
 */
package pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * The default state is remembered and starts on page 0.
 */
@ExperimentalPagerApi
@Composable
fun ReferringPager(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp), tabSpacing:Float = 0f, pagerState: PagerState = rememberPagerState(0), pages: List<ReferringPage>) {
    // Titles follow the order of pages, so tab i labels page i.
    var titles = pages.map { it.title }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PagerTabs(modifier = Modifier.padding(contentPadding), titles = titles, pagerState = pagerState)
        // The count comes from pages, so an empty list yields no pages, and page indexes stay
        // within the list.
        HorizontalPager(count = pages.size,
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            itemSpacing = tabSpacing.dp,
            contentPadding = contentPadding,
            verticalAlignment = Alignment.Top) { page ->
            Box(modifier = Modifier) {
                pages[page].composable()
            }
        }
    }
}
