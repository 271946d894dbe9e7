/*
 * Parameterless callback with an empty body and no effects.
 */
package com.evrobex.selmenix.shop.ui

val NoOpUnitCallback8: () -> Unit = { }
