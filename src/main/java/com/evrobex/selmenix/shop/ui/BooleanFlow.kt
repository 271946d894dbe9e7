/*
 * Exposes a shop screen state flow as a flow of its loading flag, handing each value to
 * BooleanFlowCollector for the mapping.
 */
package com.evrobex.selmenix.shop.ui

import shopstate.ShopScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BooleanFlow(private val source: StateFlow<ShopScreenState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFlowCollector(collector))
    }
}
