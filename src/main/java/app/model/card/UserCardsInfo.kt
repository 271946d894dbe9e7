/*
 * Holds a user's card items, which may be Team or Epic, and the list is empty by default.
 */
package app.model.card

data class UserCardsInfo(
    val cards: List<CardItem> = emptyList(),
)
