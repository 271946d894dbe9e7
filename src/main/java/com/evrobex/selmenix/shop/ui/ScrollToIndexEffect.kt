package com.evrobex.selmenix.shop.ui

import f0.*
import f0.h0_2

suspend fun scrollToIndexEffect(repository: h0_2, event: ShopEvent) {
    h0_2.A
    // Unchecked cast: any other ShopEvent subtype throws ClassCastException here.
    val scrollToIndex = event as ShopEvent.ScrollToIndex
    val index = scrollToIndex.index
    repository.g(index, 0)
}
