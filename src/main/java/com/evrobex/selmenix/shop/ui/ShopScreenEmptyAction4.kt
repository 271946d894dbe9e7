package com.evrobex.selmenix.shop.ui

/**
 * Does nothing when invoked; a no-op callback with no arguments.
 */
object ShopScreenEmptyAction4: () -> Unit {
    override fun invoke() {}
}
