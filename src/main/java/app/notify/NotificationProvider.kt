package app.notify

/**
 * Entry point of the singleton component that hands the alarm receiver every notification intent
 * factory.
 */
interface NotificationProvider {
    val notifications: Set<NotificationIntentFactory>
}
