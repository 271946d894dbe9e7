package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.CoroutineScope

/** Runs the repository cache's invalidateAndFetch; its result is ignored. */
class RefreshTaskRunner(
    private val model: ShopViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine; any exception it throws reaches the caller.
        model.dealsRepository.shopDataCache.invalidateAndFetch()
    }
}
