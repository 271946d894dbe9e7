package d10

import app.cards2.CardInfo
import app.model.card.CardItem
import java.util.function.Predicate

/** True for a card of the catalogue that the user already owns (same card id). */
class UserCardsFilter(cards: List<CardItem>) : (CardInfo) -> Boolean {
    private val ownedIds = cards.map { it.card.id }.toSet()

    override fun invoke(card: CardInfo): Boolean = card.id in ownedIds
}

/** The filter as the predicate that removeIf takes. */
class UserCardsPredicate(private val filter: UserCardsFilter) : Predicate<CardInfo> {
    override fun test(card: CardInfo): Boolean = filter(card)
}
