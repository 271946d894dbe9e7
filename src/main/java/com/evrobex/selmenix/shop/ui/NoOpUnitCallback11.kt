/*
 * Argument-less callback; invoking it has no effect at all.
 */
package com.evrobex.selmenix.shop.ui

val NoOpUnitCallback10: () -> Unit = { }
