// Stands in for Compose's LazyListState: the real type, with the short names its callers use for animateScrollToItem
// (g), scrollToItem (m) and layoutInfo (k), the layout info's visible items (g) and an item's size (a) and key (b).
package f0

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

typealias h0_2 = LazyListState

val LazyListState.Companion.A get() = Saver

suspend fun LazyListState.g(index: Int, offset: Int) = animateScrollToItem(index, offset)
suspend fun LazyListState.m(index: Int) = scrollToItem(index)
fun LazyListState.k(): LazyListLayoutInfo = layoutInfo
fun LazyListLayoutInfo.g(): List<LazyListItemInfo> = visibleItemsInfo
fun LazyListItemInfo.a(): Int = size
fun LazyListItemInfo.b(): Any = key
