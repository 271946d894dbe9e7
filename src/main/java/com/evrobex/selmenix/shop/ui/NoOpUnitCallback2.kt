/*
 * Callback with no parameters that returns Unit and nothing else.
 */
package com.evrobex.selmenix.shop.ui

val NoOpUnitCallback1: () -> Unit = { }
