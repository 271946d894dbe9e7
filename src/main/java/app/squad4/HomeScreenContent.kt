/*
 * Shows the games banner from state held locally and forwards close and game-selection events to
 * the caller. The banner state starts as a default GamesInfoBannerUiState. HomeStateLoader
 * replaces it only when showErrorStakeToast holds a non-null value.
 */
package app.squad4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.banner.ClubBannerWithState
import app.games.banner.GamesInfoBannerUiState
import app.games.status.GamesMainUiState
import club.zenvinex.BetLimit

@Composable
fun HomeScreenContent(
    viewModel: GamesMainUiState,
    onDismiss: () -> Unit,
    onGameSelected: (BetLimit) -> Unit
) {
    // remember keeps this holder across recompositions, so a loaded state stays until the
    // composable leaves composition.
    val stateHolder = remember { mutableStateOf(GamesInfoBannerUiState()) }
    // Runs on first composition and again each time showErrorStakeToast changes.
    LaunchedEffect(viewModel.showErrorStakeToast) {
        HomeStateLoader(viewModel, stateHolder).load()
    }
    ClubBannerWithState(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        state = stateHolder.value,
        onClose = onDismiss,
        onSelectGame = remember(onGameSelected) {
            GameSelectAction(onGameSelected)
        },
    )
}
