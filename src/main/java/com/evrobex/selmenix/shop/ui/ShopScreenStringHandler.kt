package com.evrobex.selmenix.shop.ui

/**
 * Ignores every string passed in; a no-op string callback.
 */
object ShopScreenStringHandler: (String) -> Unit {
    override fun invoke(it: String) {}
}
