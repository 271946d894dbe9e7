/*
 * Advances the challenge creation flow based on the ordinal of the current step. Most steps only
 * refresh. Step 2 creates the challenge while setting pendingState, syncs background data, tracks
 * the creation and then refreshes. Step 5 emits a ChallengeCreated effect with the stored id.
 * Failures are reported instead of being thrown.
 */
package app.challenge.create2

import android.Manifest
import app.logging.reportThrowable
import app.requests.CreatePrivateLeaderboardRequest
import app.ui4.PermissionChecker
import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.threeten.bp.Duration

internal suspend fun CoroutineScope.submitAndRefresh(vm: CreateChallengeViewModel) {
    with(vm.createChallengeManager) {
        // Branches follow the declaration order of the tabs
        when (step.value.ordinal) {
            0, 1, 3, 4 -> refreshStep()

            2 -> {
                vm.pendingState.value = true
                val result = createChallenge()
                if (result.isSuccess) {
                    val publicId = result.getOrThrow()

                    // Sync background data
                    launch {
                        vm.challengesManager.fetchChallenges()
                    }
                    // Friends are synced only when contacts permission is granted, while
                    // invitations for the new id are fetched in both cases.
                    val jobs = if (PermissionChecker.hasPermission(vm.appContext, Manifest.permission.READ_CONTACTS)) {
                        listOf(
                            async { vm.contactsManager.syncFriends() },
                            async { vm.invitationsManager.fetchInvitations(publicId) })
                    } else {
                        listOf(
                            async { vm.invitationsManager.fetchInvitations(publicId) })
                    }
                    // Tracking and refreshStep run only after these fetches finish.
                    jobs.awaitAll()

                    createdChallengeId?.also { publicId ->
                        val tracker = CreatePrivateLeaderboardRequest(
                            competitionName = publicId,
                            length = (Duration.between(_startDate.value, _endDate.value).seconds / 3600L).toInt(),
                        )
                        vm.trackingService.trackEvent(tracker)
                    }
                    refreshStep()
                }
                // On success exceptionOrNull is null, so nothing is reported.
                result.exceptionOrNull()?.reportThrowable()
                vm.pendingState.value = false
            }

            5 -> {
                createdChallengeId?.also { publicId ->
                    vm.sendEffect(CreateChallengeEvent.ChallengeCreated(publicId))
                    refreshStep()
                } ?: run {
                    MissingPublicIdException().reportThrowable()
                }
            }
        }
    }
}
