/*
 * Shows a ShowSnackbar event's text in the host, and any other event fails the cast.
 */
package app.league2

import androidx.compose.material3.SnackbarHostState

class ShowSnackbarAction(
    private val snackbarState: SnackbarHostState,
    private val event: LeagueEvent
) {
    suspend fun run() {
        snackbarState.showSnackbar((event as LeagueEvent.ShowSnackbar).text)
    }
}
