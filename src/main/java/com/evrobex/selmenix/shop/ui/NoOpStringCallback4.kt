/*
 * Fourth String callback that discards its argument without side effects.
 */
package com.evrobex.selmenix.shop.ui

val NoOpStringCallback3: (String) -> Unit = { }
