/*
 * Asks a PageLoader2 for the next page when a lazy list's last visible item sits a given count
 * before its end. One variant asks during composition, and the other asks after a 500 ms wait.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.media.PageLoader2
import kotlinx.coroutines.delay

@Composable
fun LazyListState.InvokeWhenLastItemVisible(
    delegate: PageLoader2,
    below: Int
) {
    // This is an exact match: with 20 items and below 3, only a last visible index of 17 counts.
    val lastItemVisible by remember {
        derivedStateOf {
            layoutInfo.visibleItemsInfo.lastOrNull()?.index ==
                    layoutInfo.totalItemsCount - below
        }
    }
    if (lastItemVisible) {
        delegate.loadNextPage()
    }
}

@Composable
fun LazyListState.InvokeWhenLastItemVisibleDelayed(
    delegate: PageLoader2,
    offset: Int,
    loading: Boolean
) {
    val lastItemVisible by remember {
        derivedStateOf {
            layoutInfo.visibleItemsInfo.lastOrNull()?.index ==
                    layoutInfo.totalItemsCount - offset

        }
    }
    // A change in either key cancels the pending delay and restarts it, and an ongoing load blocks
    // the call.
    LaunchedEffect(lastItemVisible, loading) {
        delay(500L)
        if (lastItemVisible && !loading) {
            delegate.loadNextPage()
        }
    }
}
