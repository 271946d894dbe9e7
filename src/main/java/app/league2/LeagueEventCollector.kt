/*
 * Routes each LeagueEvent from the view model's event flow either to a navigation callback or to a
 * snackbar. LeagueEventsJob hands an instance to collect, so emit runs once per event, in order.
 */
package app.league2

import androidx.compose.material3.SnackbarHostState
import app.tracking.ProfileOrigin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LeagueEventCollector(
    private val scope: CoroutineScope,
    private val openLeagueDetails: (String?) -> Unit,
    private val openUserProfile: () -> Unit,
    private val openPublicProfile: (String, ProfileOrigin) -> Unit,
    private val snackbarState: SnackbarHostState
) : FlowCollector<LeagueEvent> {
    override suspend fun emit(value: LeagueEvent) {
        when (value) {
            is LeagueEvent.ShowSnackbar -> {
                // This is launched in the outer scope because showSnackbar suspends until the
                // snackbar is dismissed, and awaiting it here would hold back later events.
                scope.launch { ShowSnackbarAction(snackbarState, value).run() }
            }

            is LeagueEvent.OpenLeagueDetails -> openLeagueDetails(value.leagueId)
            LeagueEvent.OpenPrivateProfile -> openUserProfile()
            is LeagueEvent.OpenPublicProfile -> openPublicProfile(value.publicId, value.origin)
        }
    }
}
