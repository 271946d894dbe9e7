/*
 * Turns a clicked card id into a redirect effect carrying a Cards screen type built from that id.
 */
package evbefen

import ixtatro.Cards as CardsType

class OnCardClickedRef(private val viewModel: GameCardsViewModel): Function1<String, Unit> {

    override fun invoke(cardId: String) {
        viewModel.sendUiEffect(GameCardsUiEffect.RedirectToPurchaseBoost(CardsType(cardId)))
    }

}
