package com.evrobex.selmenix.shop.ui

import f0.*
import f0.h0_2
import kotlin.math.abs

/**
 * Keeps item.b() only when item.a() > 0; with a() = 100, offset -97 stays and -98 drops.
 */
internal class ShopVisibleItemsSupplier(
    private val listState: h0_2,
) : () -> List<Any> {
    // Keys of the visible items that are not scrolled almost completely out of view.
    override fun invoke(): List<Any> = listState.k().g()
        .mapNotNull { item ->
            item.b().takeIf { item.a() > 0 && abs(item.offset) < item.a() * 0.98f }
        }
}
