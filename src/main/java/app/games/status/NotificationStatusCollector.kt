/*
 * Turns the stored last notification status into a prompt event. The stored text is looked up by
 * enum entry name, and the result decides which event, if any, is emitted on the permission
 * manager's promptEvents.
 */
package app.games.status

import com.selmenix.games.ui.GamesViewModel
import games.NotificationEvent
import games.NotificationStatus

class NotificationStatusCollector(
    private val viewModel: GamesViewModel,
) {
    suspend fun collect() {
        val permissionManager = viewModel.notificationsPermissionManager
        val lastStatus = permissionManager.sharedPrefs.getString("LAST_NOTIFICATION_STATUS").orEmpty()
        // A missing value, or one that matches no entry name, falls back to NotAsked.
        val status = NotificationStatus.entries.firstOrNull { it.name == lastStatus }
            ?: NotificationStatus.NotAsked

        // NotAsked emits Dismissed and Prompted emits Accepted; every other status emits nothing.
        when (status) {
            NotificationStatus.NotAsked -> permissionManager.promptEvents.emit(NotificationEvent.Dismissed)
            NotificationStatus.Prompted -> permissionManager.promptEvents.emit(NotificationEvent.Accepted)
            else -> Unit
        }
    }
}
