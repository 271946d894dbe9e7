/*
 * Reverses a subscription: removes the collection id from the stored set, then on Android O and
 * later deletes the shop_collection notification channel.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsubscribeCollectionLambda(
    private val deps: ShopCollectionContext,
    private val collectionId: String
) {
    suspend operator fun invoke() {
        // Same read, copy and write-back as subscribing; removing an absent id leaves the set
        // unchanged.
        deps.sharedPreferences.prefs.edit {
            putStringSet(
                "SHOP_COLLECTION_SUBSCRIPTIONS",
                deps.sharedPreferences.getShopCollectionSubscriptions().toMutableSet().apply {
                    remove(collectionId)
                }
            )
        }

        withContext(Dispatchers.Default) {
            // Notification channels exist only from API 26, so older versions skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    deps.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                notificationManager?.let {
                    try {
                        // This is the channel id used when scheduling, and every collection shares
                        // it. Any failure is logged, not propagated.
                        it.deleteNotificationChannel("shop_collection")
                    } catch (e: Exception) {
                        AppLog.forest.log("Channel not found ${"shop_collection"}")
                    }
                }
            }
        }
    }
}
