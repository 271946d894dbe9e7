/*
 * Selector that returns the step's premium reward, or null if there is none.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemBGetter5 : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.premium
}
