/*
 * Reports to the view model the first emitted content type that is neither DAILY_DIAMONDS nor
 * PENDINGS_BOXES.
 */
package com.evrobex.selmenix.shop.ui

import app.section.DealSelection as ShopContentType
import t70.h_2

class ContentTypeCollector(
    private val viewModel: ShopViewModel,
) : h_2<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // Empty or fully excluded lists report nothing; non-ShopContentType elements make the cast
        // throw.
        value.map { it as ShopContentType }.firstOrNull {
            it != ShopContentType.DAILY_DIAMONDS && it != ShopContentType.PENDINGS_BOXES
        }?.let { item ->
            viewModel.onContentTypeVisible(item)
        }
    }
}
