/*
 * Shared view of a card item: its card, bonus and user level.
 */
package app.model.card

interface CardInfo {
    val card: app.cards2.CardInfo

    val bonus: Float

    val userLevel: Int
}
