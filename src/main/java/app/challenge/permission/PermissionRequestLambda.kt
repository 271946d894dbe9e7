package app.challenge.permission

import com.selmenix.featues.dranovio.core.ui.create.pages.permission.ChallengePermissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun PermissionRequestLambda(
    scope: CoroutineScope,
    viewModel: ChallengePermissionViewModel,
    granted: Boolean,
) {
    // Set before any work starts; cleared once the work ends, whether or not it succeeds.
    viewModel.permissionState.value = true

    // Friend sync runs only when permission was granted. Invitations are always sent, alongside
    // the sync.
    val deferredTasks = if (granted) {
        listOf(
            scope.async { viewModel.contactsManager.syncFriends() },
            scope.async { viewModel.sendChallengeInvitations() },
        )
    } else {
        listOf(
            scope.async { viewModel.sendChallengeInvitations() },
        )
    }

    try {
        // Wait for all parallel tasks to complete
        deferredTasks.awaitAll()

        // Create challenge after coroutines done
        viewModel.createChallengeManager.createChallenge()
    } finally {
        viewModel.permissionState.value = false
    }
}
