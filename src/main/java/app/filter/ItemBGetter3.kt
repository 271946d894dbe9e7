/*
 * Function object that reads the premium reward from a given step.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemBGetter3 : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.premium
}
