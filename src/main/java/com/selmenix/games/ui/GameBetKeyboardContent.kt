package com.selmenix.games.ui

import timber.log.Timber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import app.games.status.GamesMainUiState
import app.bet.keyboard.GameBetKeyboard
import club.zenvinex.BetLimit

@Composable
fun GameBetKeyboardContent(
    gamesState: State<GamesMainUiState>,
    viewModel: GamesViewModel,
    onResult: (BetLimit) -> Unit
) {
    val uiState = readUiState(gamesState = gamesState)
    val keyboardSheetState = uiState.keyboardSheetState
    // The keyboard is composed only while the UI state holds a keyboard sheet state; when it is
    // null nothing is shown and both Timber calls are skipped.
    if (keyboardSheetState != null) {
        Timber.tag("Keyboard")
        Timber.d("Before GameBetKeyboard")
        GameBetKeyboard(
            lorroLixId = keyboardSheetState,
            dimiss = DismissKeyboardFunction(viewModel = viewModel),
            // The result callback is kept across recompositions while onResult stays the same
            onClubSeeMore = remember(onResult) { KeyboardResultCallback(onResult) }
        )
    }
}
