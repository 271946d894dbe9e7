/*
 * Wraps the downstream collector for NonNullOffersFlow so that null shop item lists never reach
 * it.
 */
package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.FlowCollector
import app.shopitem.ShopItem

class NonNullOffersCollector(
    private val downstream: FlowCollector<List<ShopItem>>
) : FlowCollector<List<ShopItem>?> {
    override suspend fun emit(value: List<ShopItem>?) {
        // A null value is dropped and nothing is emitted downstream.
        value?.let { downstream.emit(it) }
    }
}
