package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shop.packs.PackSelection

/** An intermediate flow that maps each deals response to its packs. */
class ItemsMappingFlow(
    private val upstream: NonNullShopFlow,
) : Flow<List<PackSelection>> {
    override suspend fun collect(collector: FlowCollector<List<PackSelection>>) {
        // NonNullShopFlow already drops null responses, so ItemsMapper only ever receives non-null
        // DealsResponse values.
        upstream.collect(ItemsMapper(collector))
    }
}
