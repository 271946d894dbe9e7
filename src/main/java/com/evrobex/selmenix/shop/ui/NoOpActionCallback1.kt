/*
 * Callback that ignores its ShopCollectionUi.Metadata argument and does nothing.
 */
package com.evrobex.selmenix.shop.ui

import app.image.ShopCollectionUi

val NoOpActionCallback: (ShopCollectionUi.Metadata) -> Unit = { }
