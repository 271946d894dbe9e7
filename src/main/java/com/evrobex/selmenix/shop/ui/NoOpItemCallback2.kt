/*
 * Second BetLimit callback that ignores its argument and does nothing.
 */
package com.evrobex.selmenix.shop.ui

import club.zenvinex.BetLimit

val NoOpBetLimitCallback1: (BetLimit) -> Unit = { }
