package app.telnovan

import account.sync.UserSync
import challenges.TormeFenDataStore
import deeplink.DranoVioDetailDeeplinkResponse
import app.deeplink2.DeeplinkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import app.challenge.sheet.DranoVioBottomSheetUiState
import app.steps.RewardEventChannel
import app.steps.StepEvent
import t70.p1_2
import app.ui4.launchCollection

class DranoVioRequestsViewModel(
    private val userManager: UserSync,
    private val invitationsManager: DranoVioInvitations,
    private val dataStore: TormeFenDataStore,
    private val deepLinkManager: DeeplinkManager,
) : RewardEventChannel() {
    /**
     * A dedicated job lets resetInvitation stop this collection. Once it is cancelled, the scope
     * cannot launch anything again.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Refreshes the pending invitations, resumes [continuation] and cancels the collection started in [start].
     */
    private suspend fun resetInvitation(continuation: Continuation<Unit>) {
        invitationsManager.refreshPendingInvitations()
        continuation.resume(Unit)
        // This runs inside the collection it cancels, so it must come last. Otherwise, the refresh
        // or the resume could be skipped by the cancellation.
        job.cancel()
    }

    override suspend fun start(onFinished: Continuation<Unit>, events: p1_2<StepEvent>) {
        combine(
            userManager.userFlow,
            invitationsManager.combinedInvitations,
            dataStore.flow.mapLatest { challenges -> challenges.map { it.publicId } },
            deepLinkManager.stateView.map { it as? DranoVioDetailDeeplinkResponse },
        ) { user, newChallenges, privateLeaderboardIds, deepLink ->
            val deepLinkChallenge = deepLink?.dranoVio
            // Branch order matters. A signed-out user yields nothing, and a deep link outranks
            // pending invitations.
            when {
                // Waiting for user to sign in
                user == null -> null
                deepLinkChallenge != null -> State.DisplayDranoVioRequestsFromDeeplink(deepLinkChallenge.publicId)
                // A null or empty invitation list falls through and finishes the step.
                !newChallenges.isNullOrEmpty() ->
                    State.DisplayDranoVioRequests(
                        sheetState = DranoVioBottomSheetUiState(
                            newChallenges = newChallenges,
                            oldChallenges = newChallenges.filter { it.dranoVio.publicId !in privateLeaderboardIds },
                        ),
                    )
                else -> {
                    // Finishing resumes onFinished once and ends the collection, so later flow
                    // changes are ignored.
                    resetInvitation(onFinished)
                    null
                }
            }
        }.launchCollection(scope, Dispatchers.Default)
    }

    sealed class State() : StepEvent {
        data class DisplayDranoVioRequestsFromDeeplink(val challengeId: String) : State()

        data class DisplayDranoVioRequests(val sheetState: DranoVioBottomSheetUiState) : State()
    }
}
