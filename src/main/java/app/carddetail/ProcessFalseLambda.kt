/*
 * Returns the given UI state with its button disabled, using the view model's extension.
 */
package app.carddetail

class ProcessFalseLambda(
    private val viewModel: CardDetailsViewModel
) : suspend (CardDetailsUiState) -> CardDetailsUiState {
    override suspend fun invoke(state: CardDetailsUiState): CardDetailsUiState =
        with(viewModel) { state.withButtonEnabled(false) }
}
