/*
 * Ignores every category passed in; a no-op category callback.
 */
package com.evrobex.selmenix.shop.ui

import app.category.ShopCategory

object ShopScreenCategoryHandler: (ShopCategory) -> Unit {
    override fun invoke(it: ShopCategory) {}
}
