package app.challenge.create2

import android.Manifest
import app.logging.reportThrowable
import app.requests.CreatePrivateLeaderboardTracker
import app.ui4.PermissionManager
import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.submitAndRefresh(vm: CreateChallengeViewModel) {
    with(vm.challengeManager) {
        // Branches follow the declaration order of the tabs
        when (currentTab.value.ordinal) {
            0, 1, 3, 4 -> refreshCurrentTab()

            2 -> {
                vm.isSubmitting.value = true
                val result = submitChallenge()
                if (result.isSuccess) {
                    val publicId = result.getOrThrow()

                    // Sync background data
                    launch {
                        vm.tormeFenRepository.fetchChallenges()
                    }
                    // Friends are synced only when contacts permission is granted.
                    val jobs = if (PermissionManager.hasPermission(vm.context, Manifest.permission.READ_CONTACTS)) {
                        listOf(
                            async { vm.contactsRepository.syncFriends() },
                            async { vm.invitationsRepository.fetchInvitations(publicId) })
                    } else {
                        listOf(
                            async { vm.invitationsRepository.fetchInvitations(publicId) })
                    }
                    // Waits for the invitation fetch, and the friend sync if allowed, before
                    // tracking and refreshing. The challenge fetch above is not awaited.
                    jobs.awaitAll()

                    // Tracking uses createdPublicId, not the result's id, and is skipped when it
                    // is null.
                    createdPublicId?.also { publicId ->
                        val tracker = CreatePrivateLeaderboardTracker(
                            challengeId = publicId,
                            duration = (h90.e_2.e(startDate.value, endDate.value).a / 3600L).toInt(),
                        )
                        vm.analytics.trackEvent(tracker)
                    }
                    refreshCurrentTab()
                }
                // Failures are reported here. A successful result has no exception, so nothing is
                // reported.
                result.exceptionOrNull()?.reportThrowable()
                vm.isSubmitting.value = false
            }

            5 -> {
                // The event is sent only when an id exists. Otherwise the missing id is reported.
                createdPublicId?.also { publicId ->
                    vm.sendEffect(CreateChallengeEvent.ChallengeCreated(publicId))
                    refreshCurrentTab()
                } ?: run {
                    MissingPublicIdException().reportThrowable()
                }
            }
        }
    }
}
