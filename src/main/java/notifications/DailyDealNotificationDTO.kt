/*
 * Serializable record of when the daily deal notification was last enabled, where a null date
 * means it is off.
 */
package notifications

import kotlinx.serialization.Serializable
import h90.DateTime
import app.serial.CurrentDateTimeSerializer as DateTimeSerializer

@Serializable
data class DailyDealNotificationDTO(
    @Serializable(with = DateTimeSerializer::class)
    val lastNotificationEnableDate: DateTime?
)
