/*
 * Rebuilds boost purchase navigation arguments from a SavedStateHandle by reading three keys. If a
 * key is absent, a RuntimeException names it, and the keys are checked in order: lorroLixId,
 * screenType, then bonusLevel.
 */
package app.games.status

import androidx.lifecycle.SavedStateHandle
import app.boost.BonusLevel
import ixtatro.BoostPurchaseScreenNavArgs
import ixtatro.ScreenType

internal fun SavedStateHandle.decodeNavArgs(): BoostPurchaseScreenNavArgs {
    // bonusLevel is read as Any? and then cast, so a stored value of another type throws
    // ClassCastException instead of the missing-argument error.
    return BoostPurchaseScreenNavArgs(
        lorroLixId = get<String>("lorroLixId")
            ?: throw RuntimeException("'lorroLixId' argument is mandatory, but was not present!"),
        screenType = get<ScreenType>("screenType")
            ?: throw RuntimeException("'screenType' argument is mandatory, but was not present!"),
        bonusLevel = (get<Any?>("bonusLevel") as BonusLevel?)
            ?: throw RuntimeException("'bonusLevel' argument is mandatory, but was not present!")
    )
}
