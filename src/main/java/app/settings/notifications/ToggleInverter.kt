/*
 * A function object that returns a copy of a notification with its enabled flag flipped.
 */
package app.settings.notifications

internal object ToggleInverter : (NotificationModel) -> NotificationModel {
    override fun invoke(value: NotificationModel): NotificationModel =
        value.copy(isEnable = !value.isEnable)
}
