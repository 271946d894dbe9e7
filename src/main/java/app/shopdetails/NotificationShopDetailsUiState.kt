/*
 * Notification state; by default it is hidden, with notifications off and no text.
 */
package app.shopdetails

data class NotificationShopDetailsUiState(
 val showNotification: Boolean = false,
 val notificationAreEnable: Boolean = false,
 val text: String = ""
 )
