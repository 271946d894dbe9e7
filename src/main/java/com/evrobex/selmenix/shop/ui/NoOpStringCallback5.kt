/*
 * Fifth String callback that ignores whatever string it receives.
 */
package com.evrobex.selmenix.shop.ui

val NoOpStringCallback4: (String) -> Unit = { }
