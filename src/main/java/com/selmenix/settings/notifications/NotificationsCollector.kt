/*
 * Builds a fresh notification list from each emitted user and replaces the view model's whole UI
 * state with it, so the screen follows that user's latest notificationStops.
 */
package com.selmenix.settings.notifications

import kotlinx.coroutines.flow.FlowCollector
import app.competition.models.UserModel
import app.settings.notifications.SettingsNotificationUiState

class NotificationsCollector(val model: SettingsNotificationsViewModel) : FlowCollector<UserModel> {
    override suspend fun emit(user: UserModel) {
        val list = SettingsNotificationsViewModel.buildNotificationItems(user)
        val newUiState = SettingsNotificationUiState(list)
        model.updateUiState { newUiState }
    }
}
