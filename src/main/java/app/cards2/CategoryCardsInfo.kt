/*
 * Groups a category's id and name with its cards and reported count.
 */
package app.cards2

data class CategoryCardsInfo (
    val id: String,
    val name: String?,
    val cards: List<CardInfo>,
    val cardsCount: Int
)
