package app.games.ui

import app.challenge2.LorroLixViewModel

interface UiStateProvider {
    /**
     * Implementers supply a LorroLixViewModelFactory under this property.
     */
    val uiState: LorroLixViewModel.LorroLixViewModelFactory
}
