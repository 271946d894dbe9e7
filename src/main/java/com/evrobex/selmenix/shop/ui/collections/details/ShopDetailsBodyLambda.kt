/*
 * Fills the screen with the collection view, passes an empty id when none was given, and finishes
 * the host activity on close.
 */
package com.evrobex.selmenix.shop.ui.collections.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.CollectionScreen

@Composable
fun ShopDetailsBodyLambda(collectionId: String?, activity: ShopDetailsActivity) {
    CollectionScreen(
        modifier = Modifier.fillMaxSize(),
        collectionId = collectionId ?: "",
        onClose = {
            activity.finish()
        }
    )
}
