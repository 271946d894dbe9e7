/*
 * Turns loading flags into scroll events: each false value is followed by a 150 ms pause and then
 * a ScrollToIndex(0) event through the view model, while true values are ignored.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedRefreshCollector(private val viewModel: ShopViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitAfterDelay(value)
    }

    suspend fun emitAfterDelay(loading: Boolean) {
        if (loading) return
        delay(150L)
        viewModel.events.emit(ShopEvent.ScrollToIndex(0))
    }
}
