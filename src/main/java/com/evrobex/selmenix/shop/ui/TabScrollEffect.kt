/*
 * Maps a shop tab to a list index stored in badgeCounts and emits a scroll event to that index.
 */
package com.evrobex.selmenix.shop.ui

import app.category.ShopCategory
import app.section.DealSelection

suspend fun tabScrollEffect(tab: ShopCategory, viewModel: ShopViewModel) {
    val idx = when (tab) {
        // The ALL tab scrolls to the club banner entry.
        ShopCategory.ALL -> viewModel.badgeCounts[DealSelection.CLUB_BANNER]
        ShopCategory.COLLECTIONS -> viewModel.badgeCounts[DealSelection.COLLECTIONS]
        ShopCategory.SUPER_PASS -> viewModel.badgeCounts[DealSelection.SUPER_PASS]
        // For example, if badgeCounts holds 5 for BAGS, the bags tab emits ScrollToIndex(5).
        ShopCategory.BAGS_CHESTS -> viewModel.badgeCounts[DealSelection.BAGS]
        ShopCategory.DAILY -> viewModel.badgeCounts[DealSelection.DAILY_DEALS]
        ShopCategory.BONUS -> viewModel.badgeCounts[DealSelection.BONUSES]
        ShopCategory.CARDS_PACKS -> viewModel.badgeCounts[DealSelection.CARDS_PACKS]
    }

    // A missing entry emits nothing, so the list stays where it is.
    if (idx != null) {
        viewModel.events.emit(ShopEvent.ScrollToIndex(idx))
    }
}
