package com.evrobex.selmenix.shop.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

/**
 * Keeps item.key only when item.size > 0; with size = 100, offset -97 stays and -98 drops.
 */
internal class ShopVisibleItemsSupplier(
    private val listState: LazyListState,
) : () -> List<Any> {
    // Keys of the visible items that are not scrolled almost completely out of view.
    override fun invoke(): List<Any> = listState.layoutInfo.visibleItemsInfo
        .mapNotNull { item ->
            item.key.takeIf { item.size > 0 && abs(item.offset) < item.size * 0.98f }
        }
}
