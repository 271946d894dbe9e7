/*
 * Selector returning the Step's premium value as Any?, unchanged.
 */
package app.filter

import app.season.Step

internal object PassSubtitleSelector : (Step) -> Any? {
    override fun invoke(it: Step): Any? {
        return it.premium
    }
}
