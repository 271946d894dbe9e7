/*
 * Selector returning the Step's gift value as Any?, unchanged.
 */
package app.filter

import app.season.Step

internal object PassPriceSelector : (Step) -> Any? {
    override fun invoke(it: Step): Any? {
        return it.gift
    }
}
