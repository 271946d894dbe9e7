/*
 * Shows which notification types are on and switches them on the server. onStart collects the user
 * flow through NotificationsCollector, which uses buildNotificationItems.
 * updateSettingsByNotificationType writes the stops the server returns back to the user, then runs
 * NotificationsLoadCoroutine.
 */
package com.selmenix.settings.notifications

import account.sync.PubnubInitializer
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.competition.models.UserModel
import app.settings.notifications.NotificationModel
import app.settings.notifications.NotificationsLoadCoroutine
import app.settings.notifications.NotificationSettingsUpdater
import app.settings.notifications.NotificationType
import app.settings.notifications.SettingsNotificationUiState
import app.squads.SquadsRepository

class SettingsNotificationsViewModel(
    val userManager: UserSync,
    private val notificationApiClient: NotificationSettingsUpdater,
    val pubnubRepository: PubnubInitializer,
    val squadManager: SquadsRepository
) : ViewModelBase<SettingsNotificationUiState, Unit>(SettingsNotificationUiState()) {

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // Runs on Dispatchers.Default in viewModelScope, not in the scope passed to onStart, so it
        // lasts until the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            userManager.userFlow.collect(NotificationsCollector(this@SettingsNotificationsViewModel))
        }
    }

    /**
     * Switches [type] on or off on the server; the user's stops then follow the server's answer, the list refreshes
     * and the pubnub subscriptions follow the new stops.
     */
    fun updateSettingsByNotificationType(type: NotificationType, isEnabled: Boolean) {
        viewModelScope.launch {
            // A stop marks a type as off. Enabling sends the type's value to remove, disabling
            // sends it to add, and the unused list stays null.
            notificationApiClient.updateSettings(
                addNotificationStop = if (isEnabled) null else listOf(type.value),
                removeNotificationStop = if (isEnabled) listOf(type.value) else null
            ).onSuccess { stops ->
                userManager.updateUser { user -> user.copy(notificationStops = stops.map { it.value }) }
                // Launched as a child of the outer coroutine, after the user already holds the
                // server's stops.
                launch(block = NotificationsLoadCoroutine(this@SettingsNotificationsViewModel))
            }
        }
    }

    companion object {
        /**
         * Stop values that match no NotificationType are dropped. Every type then appears once, in
         * enum order, and is enabled unless it is listed. With types A("a") and B("b") and stops
         * ["a","x"], this gives [A off, B on].
         */
        fun buildNotificationItems(user: UserModel) = user.notificationStops.mapNotNull { st -> NotificationType.values().find { it.value == st } }.let { disabledNotifications ->
            NotificationType.values().toList().map {
                NotificationModel(!disabledNotifications.contains(it), it)
            }
        }
    }
}
