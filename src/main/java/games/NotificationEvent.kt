/*
 * A closed set of singleton events for the pre-notification prompt.
 */
package games

sealed class NotificationEvent {
    object PreNotifShown : NotificationEvent()
    object Dismissed : NotificationEvent()
    object Accepted : NotificationEvent()
}
