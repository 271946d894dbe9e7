package com.evrobex.selmenix.shop.ui

import shopstate.ShopScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t70.m1_2

class BooleanFlow(private val source: m1_2<ShopScreenState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of source, forwarding every state's loading flag.
        source.collect(BooleanFlowCollector(collector))
    }
}
