/*
 * Returns a step's gift field, widened to Any?, so callers must cast it.
 */
package app.filter

import app.season.Step

object GiftGetterI : (Step) -> Any? {
    override fun invoke(step: Step): Any? {
        return step.gift
    }
}
