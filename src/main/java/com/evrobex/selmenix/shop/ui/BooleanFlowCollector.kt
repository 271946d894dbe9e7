/*
 * Forwards only the loading field of each incoming shop screen state to the wrapped Boolean
 * collector.
 */
package com.evrobex.selmenix.shop.ui

import shopstate.ShopScreenState
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ShopScreenState> {
    override suspend fun emit(value: ShopScreenState) = collector.emit(value.loading)
}
