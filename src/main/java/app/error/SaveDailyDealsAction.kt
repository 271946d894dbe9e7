/*
 * Sets the progress flag to false, then merges the current deal ids into the ids stored in shared
 * preferences and writes the union back, so older ids are kept and repeated ids are stored once.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

class SaveDailyDealsAction(
    private val viewModel: ShopViewModel
) {

    operator fun invoke() {
        viewModel.progressState.source.value = false
        val cachedDealIds = viewModel.sharedPrefs.getShopDailyDeals().toMutableSet()
        val deals = viewModel.dealsRepository.deals.current()
        val dealIds = deals?.deals.orEmpty().map { it.id }
        cachedDealIds.addAll(dealIds)
        viewModel.sharedPrefs.setShopDailyDeals(cachedDealIds)
    }
}
