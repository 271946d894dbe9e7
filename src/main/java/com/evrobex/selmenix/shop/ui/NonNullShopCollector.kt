/*
 * Wraps the downstream collector for NonNullShopFlow so that a null deals response never reaches
 * it.
 */
package com.evrobex.selmenix.shop.ui

import deals.DealsResponse
import kotlinx.coroutines.flow.FlowCollector

class NonNullShopCollector(
    private val downstream: FlowCollector<DealsResponse>
) : FlowCollector<DealsResponse?> {
    override suspend fun emit(value: DealsResponse?) {
        // A null response is dropped and nothing is emitted.
        value?.let { downstream.emit(it) }
    }
}
