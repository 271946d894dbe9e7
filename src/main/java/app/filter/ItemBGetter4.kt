/*
 * Maps each step to its nullable premium reward, with no filtering.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemBGetter4 : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.premium
}
