package com.evrobex.selmenix.shop.ui

/**
 * Does nothing when invoked; a no-op callback with no arguments.
 */
object ShopScreenEmptyAction1: () -> Unit {
    override fun invoke() {}
}
