/*
 * Subscribes to a shop collection reminder. It adds the collection id to the stored subscription
 * set, then builds a notification for the collection start time and hands it to the alarm
 * scheduler, with a target that opens the collection details.
 */
package notifications

import androidx.core.content.edit
import app.notify.AlarmScheduler
import app.notify.NotificationData
import com.selmenix.squad.R
import hashing.ShopCollectionDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeCollectionLambda(
    private val deps: ShopCollectionContext,
    private val subscription: ShopCollectionDetails
) {
    suspend operator fun invoke() {
        // Reads the current set, adds the id to a mutable copy and writes it back; adding an id
        // already present leaves the set unchanged.
        deps.sharedPreferences.prefs.edit {
            putStringSet(
                "SHOP_COLLECTION_SUBSCRIPTIONS",
                deps.sharedPreferences.getShopCollectionSubscriptions().toMutableSet().apply {
                    add(subscription.id)
                }
            )
        }

        withContext(Dispatchers.Default) {
            // The notification id comes from the collection id string, so the same collection
            // always maps to the same id.
            val id = subscription.id.hashCode()
            val title = deps.appContext.getString(R.string.shop_collection_notification_title, subscription.title)
            val subtitle =
                deps.appContext.getString(R.string.shop_collection_notification_subtitle)
            val date = subscription.startTime
            val channelName =
                deps.appContext.getString(R.string.local_notifications, "shop_collection")
            val channelId = "shop_collection"
            val notificationData = ShopDetailsNotificationData(subscription.id)

            AlarmScheduler.scheduleNotification(
                deps.appContext,
                NotificationData(
                    id,
                    title,
                    subtitle,
                    date,
                    channelId,
                    "branodor_colection_reminder",
                    channelName,
                    notificationData
                )
            )
        }
    }
}
