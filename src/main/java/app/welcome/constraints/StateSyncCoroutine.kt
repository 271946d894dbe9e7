package app.welcome.constraints

import app.privacy.FriendsDialogController
import q70.k0_2

/**
 * Coroutine body that publishes the rank summary to the controller's message state.
 */
class StateSyncCoroutine(
    private val stateHolder: FriendsDialogController,
    private val source: WelcomeState
) : suspend (k0_2) -> Unit {
    override suspend fun invoke(scope: k0_2) {
        // source must be a RankSummary; any other state throws ClassCastException here.
        stateHolder.messageState.value = (source as WelcomeState.RankSummary).summary
    }
}
