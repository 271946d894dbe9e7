/*
 * Startup sequence for the view model, run in this order: it records the first launch, refreshes
 * pending invitations, fetches challenges, then handles share deep links by reloading the
 * competition.
 */
package challenges.dranovio.ui

import androidx.lifecycle.viewModelScope
import com.selmenix.challenges.dranovio.ui.TormeFenViewModel
import deeplink.DranoVioShareDeeplinkResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend fun TormeFenViewModel.challengeInit() {
    tormeFenDataStore.storeFirstLaunch(true)

    dranoVioInvitationsManager.refreshPendingInvitations()

    dranoVioManager.fetchChallenges()

    deepLinkManager.collectMatches { match ->
        if (match is DranoVioShareDeeplinkResponse) {
            // Launching a separate coroutine lets the lambda return its boolean right away instead
            // of waiting for the reload.
            viewModelScope.launch(Dispatchers.Default) {
                challengeLoading(null)
            }
            true
        } else {
            false
        }
    }
}
