/*
 * Reloads the user profile from the repository each time the launch controller's launch state
 * emits.
 */
package account.sync

import app.launch.LaunchController
import app.ui4.launchCollection
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class UserSyncLauncher(
    userUpdater: UserDataRepository,
    authManager: LaunchController,
) {
    /**
     * Runs once per instance, so every constructed launcher sets up its own collection pipeline.
     */
    init {
        // Reload the user profile every time the launch state emits
        authManager.launchState
            .onEach {
                userUpdater.loadUserProfile()
            }
            .launchCollection(GlobalScope, Dispatchers.Default)
    }
}
