package app.game

import h90.DateTime

sealed class NotificationRequest {
    /**
     * Only this request carries data, the date it is for.
     */
    data class createDailyDealNotification(val date: DateTime) : NotificationRequest()

    object NotificationTypeB : NotificationRequest()

    object NotificationTypeC : NotificationRequest()

    object NotificationTypeD : NotificationRequest()
}
