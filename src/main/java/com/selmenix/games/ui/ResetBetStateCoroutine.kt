/*
 * Builds a new UI state from data via copy, with isLoading set to true.
 */
package com.selmenix.games.ui

import app.games.status.GamesMainUiState

class ResetBetStateCoroutine(val data: GamesMainUiState) {
    fun run() = data.copy(isLoading = true)
}
