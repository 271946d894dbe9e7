/*
 * Animates the list to the event's index; other event types fail the cast.
 */
package com.evrobex.selmenix.shop.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToIndexEffect(repository: LazyListState, event: ShopEvent) {
    LazyListState.Saver
    val scrollToIndex = event as ShopEvent.ScrollToIndex
    val index = scrollToIndex.index
    repository.animateScrollToItem(index, 0)
}
