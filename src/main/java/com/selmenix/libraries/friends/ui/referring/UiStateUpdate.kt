/*
 * Wraps a fully built state as an update that ignores the current state and replaces it.
 */
package com.selmenix.libraries.friends.ui.referring

import app.referral.rewards.ReferringUiState

class UiStateUpdate(
    private val state: ReferringUiState
): suspend (ReferringUiState) -> ReferringUiState {
    override suspend fun invoke(current: ReferringUiState): ReferringUiState = state
}
