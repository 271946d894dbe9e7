/*
 * Performs the same ShopDetailsActivity launch as StartShopCollectionActivity, behind
 * app.navigation.callbacks.StringCallback: the collectionId goes to IntentFactory.createIntent,
 * and the resulting intent is started.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.StringCallback
import com.evrobex.selmenix.shop.ui.collections.details.ShopDetailsActivity

class StartShopDetailsActivity(private val context: Context) : StringCallback {
    override fun invoke(collectionId: String) {
        context.startActivity(
            ShopDetailsActivity.IntentFactory.createIntent(
                context,
                collectionId,
            ),
        )
    }
}
