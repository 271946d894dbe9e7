package com.evrobex.selmenix.shop.ui

import app.ui4.isBefore
import h90.h_2
import hashing.ShopCollection

/** Passes the current time and the collection's end time to isBefore. */
val elapsedTimeMapper = { shop: ShopCollection ->
    val now = h_2.now()
    now.isBefore(shop.endTime)
}
