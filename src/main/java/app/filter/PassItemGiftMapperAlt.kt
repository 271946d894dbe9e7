/*
 * Returns the step's gift field as is, typed Any?.
 */
package app.filter

import app.season.Step

object PassItemGiftMapperAlt : Function1<Step, Any?> {
    override fun invoke(step: Step): Any? {
        return step.gift
    }
}
