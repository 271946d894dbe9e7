/*
 * Turns GameCardsUiEffect values into callback calls. Only RedirectToPurchaseBoost is forwarded,
 * always with BonusLevel.Small, and other effects are dropped.
 */
package evbefen

import app.boost.BonusLevel
import ixtatro.ScreenType

internal class EffectHandler(val handler: (ScreenType, BonusLevel) -> Unit) :
    (GameCardsUiEffect) -> Unit {
    override fun invoke(effect: GameCardsUiEffect) {
        if (effect is GameCardsUiEffect.RedirectToPurchaseBoost) {
            handler.invoke(effect.boostPurchaseScreenType, BonusLevel.Small)
        }
    }
}
