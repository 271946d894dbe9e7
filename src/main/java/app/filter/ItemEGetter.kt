/*
 * Selector that maps a step to its gift reward, which may be null.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemEGetter : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.gift
}
