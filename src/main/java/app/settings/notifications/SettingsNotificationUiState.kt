/*
 * Screen state holding the notification rows, empty by default.
 */
package app.settings.notifications

data class SettingsNotificationUiState(
    val notifications: List<NotificationModel> = emptyList()
)
