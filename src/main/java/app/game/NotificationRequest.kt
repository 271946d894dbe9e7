/*
 * A sealed set of notification requests that schedule or cancel daily deals and weekly diamonds;
 * only a daily deal carries a date.
 */
package app.game

import h90.DateTime

sealed class NotificationRequest {
    data class DailyDeal(val date: DateTime) : NotificationRequest()

    object WeeklyDiamonds : NotificationRequest()

    object WeeklyDiamondsCancel : NotificationRequest()

    object DailyDealsCancel : NotificationRequest()
}
