/*
 * A function object that returns true when a notification's type equals the flag.
 */
package app.settings.notifications

internal class MatchesFlagPredicate(val flag: NotificationType) : (NotificationModel) -> Boolean {
    override fun invoke(value: NotificationModel): Boolean = value.notificationType == flag
}
