/*
 * Offers one flow under two names. Each Unit that is emitted tells Content to dismiss its top
 * card.
 */
package app.reward2

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The bottom card list controller.
 */
public class BottomCardListController {

    public val cardsFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    public val visibleCardsFlow: MutableSharedFlow<Unit> = cardsFlow

}
