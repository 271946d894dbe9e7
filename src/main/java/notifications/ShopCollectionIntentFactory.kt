/*
 * Turns a notification target into the intent that opens it: a shop collection target leads to the
 * collection details screen for its id.
 */
package notifications

import android.content.Context
import android.content.Intent
import app.notify.NotificationIntentFactory
import app.notify.NotificationTarget
import com.evrobex.selmenix.shop.ui.collections.details.ShopDetailsActivity

class ShopCollectionIntentFactory(val appContext: Context) : NotificationIntentFactory {
    override fun toIntent(target: NotificationTarget): Intent? {
        // Any other target type yields null.
        return when (target) {
            is ShopDetailsNotificationData -> ShopDetailsActivity.IntentFactory.createIntent(
                context = appContext,
                collectionID = target.collectionId
            )

            else -> null
        }
    }
}
