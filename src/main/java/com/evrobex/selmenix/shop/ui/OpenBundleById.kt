/*
 * Buys an asset-list box with club pricing, or opens details for anything else.
 */
package com.evrobex.selmenix.shop.ui

import app.shopitem.ShopItem

suspend fun openBundleById(viewModel: ShopViewModel, id: String) {
    val boxes = viewModel.purchaseController.boxes.value
    // Null boxes or an unknown id both lead to the details event.
    val bundle = boxes?.firstOrNull { item -> item.id == id }

    if (bundle is ShopItem.AssetListItem) {
        val clubMember = (viewModel.clubSubscriptionManager).isClubMember()

        viewModel.assetPurchaser.purchase(bundle, clubMember)
    } else {
        viewModel.events.emit(ShopEvent.OpenBundleDetails(id))
    }
}
