/*
 * Handles the event by calling invalidateAndFetch on the model store's cachedFetcher, suspending
 * until it returns.
 */
package com.evrobex.selmenix.shop.ui

class DiamondsEventHandler(private val model: ShopViewModel) {

    suspend fun handle() {
        model.store.cachedFetcher.invalidateAndFetch()
    }
}
