/*
 * Sealed set of one-shot effects for the game cards screen; its only case opens a boost purchase
 * screen.
 */
package evbefen

import ixtatro.ScreenType

sealed class GameCardsUiEffect {

    data class RedirectToPurchaseBoost(val boostPurchaseScreenType: ScreenType): GameCardsUiEffect()

}
