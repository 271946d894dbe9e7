package recap

import animation.RecapResult
import animation.RecapReward

/** The daily recap's game view as a page's animation drives it: the background of the outcome, then the coin fall. */
interface RecapPresenter {
    fun setBackgroundAsset(backgroundAsset: RecapResult)

    fun playFallAnimation(fallAnim: RecapReward)
}
