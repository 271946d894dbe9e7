package com.evrobex.selmenix.shop.ui

/**
 * Does nothing when invoked; a no-op callback with no arguments.
 */
object ShopScreenEmptyAction2: () -> Unit {
    override fun invoke() {}
}
