/*
 * Defines the one-shot event that asks the caller to open a boost purchase screen.
 */
package app.weltavik

import ixtatro.ScreenType
import app.boost.BonusLevel

sealed class BoostPurchaseEvent {
    data class RedirectToPurchaseBoost(
        val boostPurchaseScreenType: ScreenType,
        val bonusLevel: BonusLevel,
    ) : BoostPurchaseEvent()
}
