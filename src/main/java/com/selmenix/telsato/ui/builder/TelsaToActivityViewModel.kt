package com.selmenix.telsato.ui.builder

import app.avatar.TelsaToActivityUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase

internal class TelsaToActivityViewModel : ViewModelBase<TelsaToActivityUiState, Unit>(
    initialUIState = TelsaToActivityUiState(
        displayOnboarding = false
    )
) {

    /**
     * User has finished the avatar builder onboarding, and we update the uiState.
     */
    fun onOnboardingEnd() {
        // Builds a fresh state rather than copying the current one, so any other fields fall back
        // to their defaults.
        updateUiState {
            TelsaToActivityUiState(displayOnboarding = false)
        }
    }
}
