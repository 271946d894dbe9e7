/*
 * Collects the view model's eventFlow with a LeagueEventCollector built from the stored callbacks
 * and snackbar state.
 */
package app.league2

import androidx.compose.material3.SnackbarHostState
import app.tracking.ProfileOrigin
import kotlinx.coroutines.CoroutineScope

class LeagueEventsJob(
    private val viewModel: LeagueViewModel,
    private val scope: CoroutineScope,
    private val openLeagueDetails: (String?) -> Unit,
    private val openUserProfile: () -> Unit,
    private val openPublicProfile: (String, ProfileOrigin) -> Unit,
    private val snackbarState: SnackbarHostState
) {
    /**
     * Suspends for as long as collection lasts, and cancelling the calling coroutine ends it.
     */
    suspend fun run() {
        viewModel.eventFlow.collect(
            LeagueEventCollector(
                scope,
                openLeagueDetails,
                openUserProfile,
                openPublicProfile,
                snackbarState
            )
        )
    }
}
