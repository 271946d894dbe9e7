/*
 * Second callback that accepts ShopCollectionUi.Metadata and does nothing with it.
 */
package com.evrobex.selmenix.shop.ui

import app.image.ShopCollectionUi

val NoOpActionCallback1: (ShopCollectionUi.Metadata) -> Unit = { }
