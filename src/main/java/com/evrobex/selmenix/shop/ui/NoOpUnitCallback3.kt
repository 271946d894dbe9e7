/*
 * No-argument callback whose body is empty, so calls do nothing.
 */
package com.evrobex.selmenix.shop.ui

val NoOpUnitCallback2: () -> Unit = { }
