/*
 * Sends the chosen notification types and disabled URL types to the settings API. On success, it
 * writes the returned enabled flags into the shared user state; on failure, it leaves the state
 * untouched.
 */
package app.settings.notifications

import com.selmenix.settings.notifications.SettingsNotificationsViewModel

internal class NotificationsSaveAction(
    private val viewModel: SettingsNotificationsViewModel,
    private val types: List<String>,
    private val extraTypes: List<String>
) {
    suspend operator fun invoke() {
        viewModel.notificationApiClient
            .updateSettings(types = types, disabledUrlTypes = extraTypes)
            .onSuccess { notifications ->
                val settings = notifications.map { it.isEnable }
                val userState = viewModel.userManager.userState
                userState.value = userState.value.copy(notificationSettings = settings)
            }
    }
}
