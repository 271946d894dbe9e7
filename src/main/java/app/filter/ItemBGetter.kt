/*
 * Selector that maps a step to its premium reward, which may be null.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemBGetter : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.premium
}
