/*
 * Produces shop screen states by passing p_2.a an ArrayFactory sized to the source flows, a
 * ShopStateCombiner bound to the view model, the downstream collector and the flows themselves.
 */
package com.evrobex.selmenix.shop.ui

import ch.ShopScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import u70.p_2

class ShopStateFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: ShopViewModel
) : Flow<ShopScreenState> {
    override suspend fun collect(collector: FlowCollector<ShopScreenState>) {
        p_2.a(
            ArrayFactory(flows),
            ShopStateCombiner(viewModel),
            collector,
            flows
        )
    }
}
