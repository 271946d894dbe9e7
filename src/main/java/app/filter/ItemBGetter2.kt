/*
 * Returns a step's premium field unchanged, and null when it is absent.
 */
package app.filter

import app.season.Reward
import app.season.Step

object ItemBGetter2 : (Step) -> Reward? {
    override fun invoke(it: Step): Reward? = it.premium
}
