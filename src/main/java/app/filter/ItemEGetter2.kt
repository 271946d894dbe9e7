/*
 * Returns a step's gift field as is, possibly null.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemEGetter2 : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.gift
}
