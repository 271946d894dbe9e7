package games

/**
 * The answer to the notification permission, stored by name under LAST_NOTIFICATION_STATUS.
 */
enum class NotificationStatus {
    NotAsked,
    Prompted,
    Granted,
    Denied,
}
