/*
 * Callback that takes a BetLimit, ignores it and returns Unit.
 */
package com.evrobex.selmenix.shop.ui

import club.zenvinex.BetLimit

val NoOpBetLimitCallback: (BetLimit) -> Unit = { }
