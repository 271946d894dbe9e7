/*
 * Hosts the collection details screen in Compose and takes the collection id from the intent that
 * the factory builds.
 */
package com.evrobex.selmenix.shop.ui.collections.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import common.InjectingActivity
import app.theme.AppTheme
import app.ui.view.WindowStyler

class ShopDetailsActivity : InjectingActivity<Any, ShopDetailsActivity>() {

    object IntentFactory {
        fun createIntent(
            context: Context,
            collectionID: String,
        ): Intent {
            return Intent(context, ShopDetailsActivity::class.java).apply {
                // This key must match the one read in onCreate, or the id arrives as null.
                putExtra("collection_id", collectionID)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowStyler.setDecorFitsSystemWindows(window, false)
        // Null when the activity was started without the factory, and the body then falls back to
        // an empty id.
        val collectionId = intent.getStringExtra("collection_id")
        setContent {
            AppTheme {
                ShopDetailsBodyLambda(collectionId, this)
            }
        }
    }
}
