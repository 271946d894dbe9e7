package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shopitem.ShopItem
import kotlinx.coroutines.flow.StateFlow

/** Re-emits the upstream lists of shop items, skipping null emissions. */
class NonNullOffersFlow(
    private val upstream: StateFlow<List<ShopItem>?>
) : Flow<List<ShopItem>> {
    override suspend fun collect(collector: FlowCollector<List<ShopItem>>) {
        // A null upstream emission produces nothing downstream; empty lists still pass through
        // unchanged.
        upstream.collect(NonNullOffersCollector(collector))
    }
}
