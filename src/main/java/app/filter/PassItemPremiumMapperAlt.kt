/*
 * Returns the step's premium field as is, typed Any?.
 */
package app.filter

import app.season.Step

object PassItemPremiumMapperAlt : Function1<Step, Any?> {
    override fun invoke(step: Step): Any? {
        return step.premium
    }
}
