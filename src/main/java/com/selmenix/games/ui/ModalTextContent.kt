/*
 * Shows the game bonus bottom sheet for the boost sheet id in the current games UI state; a null
 * id is passed as an empty string, so the sheet still composes.
 */
package com.selmenix.games.ui

import androidx.compose.runtime.Composable
import app.dialog.y8_2
import d1.z3_2
import e0.t_2
import app.games.status.GamesMainUiState
import app.leaguepoints2.GameBonusBottomSheet

@Composable
fun ModalTextContent(
    swipeOffset: Float,
    textStyle: y8_2,
    gamesState: z3_2<GamesMainUiState>
) {
    val uiState = readUiState(gamesState = gamesState)
    GameBonusBottomSheet(
        clubGameId = uiState.boostBottomSheetLorroLixId ?: "",
        swipeOffset = swipeOffset,
        text = textStyle
    )
}
