/*
 * Passes a share request to the attached view while exposing a loading flag. Set view first: while
 * it is null, setStateAndShare only toggles the flag.
 */
package app.profile.ui

import kotlinx.coroutines.flow.MutableStateFlow

class ShareStatsController {

    var view: ShareStatsView? = null
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState

    suspend fun setStateAndShare(uiState: ShareStatsScreenShotUiState) {
        loadingState.value = true
        try {
            view?.shareStats(uiState)
        } finally {
            // This runs even when shareStats throws, so the flag never stays true.
            loadingState.value = false
        }
    }

}

/** One controller for the share screen, kept across recompositions. */
@androidx.compose.runtime.Composable
fun rememberShareStatsController(): ShareStatsController = androidx.compose.runtime.remember { ShareStatsController() }
