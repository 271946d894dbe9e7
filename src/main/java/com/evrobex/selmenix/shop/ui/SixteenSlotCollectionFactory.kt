/*
 * Each call builds a fresh g_2 from the argument 16.
 */
package com.evrobex.selmenix.shop.ui

import f3.g_2

val ShopSlot16: () -> g_2 = { g_2(16) }
