/*
 * One-shot UI effects of the epic card screen; GoToShop asks the view to open the shop.
 */
package app.card

sealed class CardEpicAction {

    data object GoToShop : CardEpicAction()
}
