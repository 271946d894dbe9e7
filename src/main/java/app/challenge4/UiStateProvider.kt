package app.challenge4

/**
 * uiState yields the view model factory, not a state object.
 */
interface UiStateProvider {
    val uiState: DranoVioEndedViewModel.DranoVioEndedFactory
}
