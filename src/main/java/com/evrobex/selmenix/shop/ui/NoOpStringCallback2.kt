/*
 * Second String callback that ignores its argument and does nothing.
 */
package com.evrobex.selmenix.shop.ui

val NoOpStringCallback1: (String) -> Unit = { }
