package app.challenge4

/**
 * Yields the DranoVioEnded view model factory.
 */
interface UiStateProvider {
    fun dranoVioEndedViewModelFactory(): DranoVioEndedViewModel.DranoVioEndedFactory
}
