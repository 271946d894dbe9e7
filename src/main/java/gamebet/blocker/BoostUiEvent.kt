/*
 * A one-off effect that asks the screen to open the purchase screen for a blocker level.
 */
package gamebet.blocker

import app.boost.BonusLevel
import ixtatro.ScreenType

sealed class BoostUiEvent {
    data class RedirectToPurchaseBoost(
        val boostPurchaseScreenType: ScreenType,
        val bonusLevel:BonusLevel
    ) : BoostUiEvent()
}
