package com.evrobex.selmenix.shop.ui

import deals.DealsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An intermediate flow that re-emits deals responses, skipping null emissions. */
class NonNullShopFlow(
    private val upstream: Flow<DealsResponse?>,
) : Flow<DealsResponse> {
    override suspend fun collect(collector: FlowCollector<DealsResponse>) {
        // A null response produces no downstream emission, so collectors may see fewer values than
        // upstream sent.
        upstream.collect(NonNullShopCollector(collector))
    }
}
