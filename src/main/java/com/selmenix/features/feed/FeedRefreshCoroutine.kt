/*
 * Suspends until the given lazy list jumps to its first item without animating.
 */
package com.selmenix.features.feed

import androidx.compose.foundation.lazy.LazyListState

suspend fun feedRefreshCoroutine(listState: LazyListState) {
    listState.scrollToItem(0)
}
