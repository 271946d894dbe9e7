/*
 * Copies a non-null showErrorStakeToast value into a Compose state holder. Writing to the holder
 * makes its readers recompose.
 */
package app.squad4

import androidx.compose.runtime.MutableState
import app.games.banner.GamesInfoBannerUiState
import app.games.status.GamesMainUiState

internal class HomeStateLoader(
    private val uiState: GamesMainUiState,
    private val stateHolder: MutableState<GamesInfoBannerUiState>
) {

    fun load() {
        // A null value leaves the holder's previous state in place.
        uiState.showErrorStakeToast?.let { stateHolder.value = it }
    }
}
