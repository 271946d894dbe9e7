/*
 * Lists the one-off effects the card details view model can emit for the screen.
 */
package app.carddetail

sealed class CardDetailsEffect {

    data object AnimLevelUp : CardDetailsEffect()

    data class DisplayOverlay(val text: String) : CardDetailsEffect()

    data object ResetAnims : CardDetailsEffect()

    data object GoToShop : CardDetailsEffect()
}
