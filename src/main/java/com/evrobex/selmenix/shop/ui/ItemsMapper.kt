/*
 * Adapts a pack-list collector to accept deals responses, and ItemsMappingFlow builds one per
 * collection.
 */
package com.evrobex.selmenix.shop.ui

import deals.DealsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.shop.packs.PackSelection

class ItemsMapper(
    private val downstream: FlowCollector<List<PackSelection>>
) : FlowCollector<DealsResponse> {
    override suspend fun emit(value: DealsResponse) {
        // Passes cardPackDots on as it is, with no filtering.
        downstream.emit(value.cardPackDots)
    }
}
