package d10

import app.cards2.CardInfo
import app.model.card.CardCategory
import app.model.card.CardItem

/** Orders the user's cards grouped by category by the category's order; cards without a category go last. */
class CategoryOrder : Comparator<Pair<CardCategory?, List<CardItem>>> {
    override fun compare(a: Pair<CardCategory?, List<CardItem>>, b: Pair<CardCategory?, List<CardItem>>): Int =
        compareValues(a.first?.order ?: Int.MAX_VALUE, b.first?.order ?: Int.MAX_VALUE)
}

/** Orders the cards still to unlock, grouped by category, the same way. */
class CardGroupOrder : Comparator<Pair<CardCategory?, List<CardInfo>>> {
    override fun compare(a: Pair<CardCategory?, List<CardInfo>>, b: Pair<CardCategory?, List<CardInfo>>): Int =
        compareValues(a.first?.order ?: Int.MAX_VALUE, b.first?.order ?: Int.MAX_VALUE)
}
