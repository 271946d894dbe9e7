/*
 * Opens ShopDetailsActivity for a collectionId through callbacks.StringAction, building the intent
 * with its IntentFactory and starting it from the held Context.
 */
package app.ui.glue

import android.content.Context
import callbacks.StringAction
import com.evrobex.selmenix.shop.ui.collections.details.ShopDetailsActivity

class StartShopCollectionActivity(private val context: Context) : StringAction {
    override fun invoke(collectionId: String) {
        context.startActivity(
            ShopDetailsActivity.IntentFactory.createIntent(
                context,
                collectionId,
            ),
        )
    }
}
