package app.carddetail

import app.model.card.CardItem

/**
 * State transform whose result depends only on the card supplied at construction.
 */
class EmitEffectLambda(
    private val viewModel: CardDetailsViewModel,
    private val effect: CardItem.Team
) : suspend (CardDetailsUiState) -> CardDetailsUiState {
    // The incoming state is ignored; a fresh state is built from the card.
    override suspend fun invoke(state: CardDetailsUiState): CardDetailsUiState =
        viewModel.buildUiState(effect)
}
