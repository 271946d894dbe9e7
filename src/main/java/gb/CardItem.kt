package gb

import app.cards2.CardInfo

/** A row of the all cards list: a category's header, or one of its cards, owned or still locked. */
sealed class CardItem {
    data class Category(val title: String, val count: String) : CardItem()

    data class Card(val card: CardInfo, val owned: Boolean) : CardItem()
}
