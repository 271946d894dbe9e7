/*
 * Runs a launched effect that watches the lazy list's visible items. Whenever the list of their
 * String keys changes, it passes the first and last of those keys to the listener.
 */
package feed.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import feed.FeedActionListener
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Reports the string keys of the first and last visible items each time they change.
@SuppressLint("ComposableNaming")
@Composable
public fun LazyListState.Feed(delegate: FeedActionListener) {
    // Keyed on Unit, so the collector starts once when this function enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(kotlin.Unit) {
        val visibleItems = snapshotFlow {
            layoutInfo.visibleItemsInfo
        }
        visibleItems.map {
            visible ->
            visible.mapNotNull<LazyListItemInfo, String> {
                it: LazyListItemInfo ->
                val key = it.key
                // Items whose key is not a String are dropped, so they never count as first or
                // last.
                if (key is String) key else null
            }
        }.distinctUntilChanged().collect {
            it ->
            val first = it.firstOrNull()
            val last = it.lastOrNull()
            // An empty key list sends nothing. With keys [a, b, c] the listener gets (a, c), and
            // with only [a] it gets (a, a).
            if (first != null && last != null) {
                delegate.onFeedAction(first, last)
            }
        }
    }
}
