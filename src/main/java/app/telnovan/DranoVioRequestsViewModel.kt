/*
 * Combines the signed-in user, the invitations, the ids of the user's cached private challenges
 * and any challenge-detail deep link, and passes each combined set of values to
 * ChallengeSyncLambda along with this view model and the caller's continuation. Results are sent
 * out as State events through updateState. All collection runs in one scope tied to a single Job.
 * Once resetInvitation cancels that Job, the scope cannot start new work, so handleEvents must be
 * called before it.
 */
package app.telnovan

import account.sync.UserSync
import deeplink.DranoVioDetailDeeplinkResponse
import app.deeplink2.DeeplinkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import app.challenge.sheet.DranoVioBottomSheetUiState
import app.steps.RewardEvent
import app.steps.RewardEventChannel
import app.steps.StepEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui4.launchCollection

class DranoVioRequestsViewModel(
    private val userManager: UserSync,
    internal val invitationsManager: DranoVioInvitations,
    private val dataStore: TormeFenRepository,
    private val deepLinkManager: DeeplinkManager,
) : RewardEventChannel() {
    /**
     * Parent of everything launched in scope; cancelling it stops the combine collection started
     * in handleEvents.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Refreshes the pending invitations, resumes [continuation] and cancels the collection started in [handleEvents].
     */
    internal suspend fun resetInvitation(continuation: Continuation<Unit>) {
        // This suspends until the refresh completes, so the waiting caller only resumes after the
        // invitations are up to date.
        invitationsManager.refreshPendingInvitations()
        continuation.resume(Unit)
        job.cancel()
    }

    /**
     * combine emits nothing until every source has emitted once, so the filtered user flow holds
     * back the whole pipeline until sign-in. Other deep links become null rather than being
     * dropped, so they still let it emit.
     */
    override suspend fun handleEvents(
        continuation: Continuation<Unit>,
        events: MutableSharedFlow<RewardEvent>,
    ) {
        // The user's own challenges count as displayed: no invitation is shown for a challenge
        // already joined.
        combine(
            // Waiting for the user to sign in: the placeholder user has no public id.
            userManager.userFlow.filter { it.publicId.isNotEmpty() },
            invitationsManager.combinedInvitations,
            dataStore.backgroundCache.flow.mapLatest { challenges -> challenges.map { it.publicId } },
            deepLinkManager.stateView.map { it as? DranoVioDetailDeeplinkResponse },
        ) { user, invitations, displayed, deepLink ->
            ChallengeSyncLambda(this, continuation)(user, invitations, displayed, deepLink)
        }.launchCollection(scope, Dispatchers.Default)
    }

    /**
     * Gives the lambda created in handleEvents a way to push State events through sendEvent.
     */
    internal suspend fun updateState(state: State) = sendEvent(state)

    /**
     * The screen either opens one challenge by id from a deep link or shows the bottom sheet of
     * requests.
     */
    sealed class State() : StepEvent {
        data class DisplayFromDeeplink(val challengeId: String) : State()

        data class DisplayRequests(val sheetState: DranoVioBottomSheetUiState) : State()
    }
}
