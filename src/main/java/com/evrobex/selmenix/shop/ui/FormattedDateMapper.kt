package com.evrobex.selmenix.shop.ui

import app.ui.dailydeal.DailyDeal
import h90.h_2

/** Evaluates the current time against the deal's end time. */
val formattedDateMapper = { deal: DailyDeal ->
    h_2.now().E(deal.nextDealDateTime)
}
