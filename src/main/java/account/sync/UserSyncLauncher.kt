package account.sync

import app.launch.LaunchController
import app.ui4.launchCollection
import kotlinx.coroutines.flow.onEach
import q70.a1_2
import q70.n1_2

/**
 * The collection starts when an instance is created; the class keeps no reference to it.
 */
class UserSyncLauncher(
    userUpdater: UserDataRepository,
    authManager: LaunchController,
) {
    init {
        // Reload the user profile every time the launch state emits
        authManager.launchState
            .onEach {
                userUpdater.loadUserProfile()
            }
            .launchCollection(n1_2.a, a1_2.a)
    }
}
