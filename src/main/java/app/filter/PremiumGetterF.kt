/*
 * Returns a step's premium field, widened to Any?, so callers must cast it.
 */
package app.filter

import app.season.Step

object PremiumGetterF : (Step) -> Any? {
    override fun invoke(step: Step): Any? {
        return step.premium
    }
}
