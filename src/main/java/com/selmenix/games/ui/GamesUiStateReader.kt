package com.selmenix.games.ui

import androidx.compose.runtime.State
import app.games.status.GamesMainUiState

/** The games screen state the composables below it read. */
fun readUiState(gamesState: State<GamesMainUiState>): GamesMainUiState = gamesState.value
