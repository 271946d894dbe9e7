/*
 * Holds one setting row: its notification type and whether it is on.
 */
package app.settings.notifications

data class NotificationModel(val isEnable: Boolean, val notificationType: NotificationType)
