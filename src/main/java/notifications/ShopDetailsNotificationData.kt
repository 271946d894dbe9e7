/*
 * Parcelable notification target that carries only a shop collection id.
 */
package notifications

import kotlinx.parcelize.Parcelize
import app.notify.NotificationTarget

@Parcelize
data class ShopDetailsNotificationData(val collectionId: String) : NotificationTarget
