/*
 * Callback without parameters whose invocation changes no state.
 */
package com.evrobex.selmenix.shop.ui

val NoOpUnitCallback7: () -> Unit = { }
