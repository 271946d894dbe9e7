// Stand-in for the recap game (a libGDX renderer, not rebuilt): a game view that draws nothing and only keeps what it is asked to show.
package game

import animation.RecapResult
import animation.RecapReward
import app.ui.view.ActivityComponent
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import recap.RecapPresenter

class RecapGame : ApplicationAdapter(), ActivityComponent, RecapPresenter {

    var isShown = false
        private set

    override suspend fun show() {
        isShown = true
    }

    override fun hide() {
        isShown = false
    }

    /** The outcome whose background is shown, and the coin fall last asked for (kept, not drawn). */
    var background: RecapResult? = null
        private set
    var fallAnimation: RecapReward? = null
        private set

    override fun setBackgroundAsset(backgroundAsset: RecapResult) {
        background = backgroundAsset
    }

    override fun playFallAnimation(fallAnim: RecapReward) {
        fallAnimation = fallAnim
    }

    companion object {
        val defaultConfig = lazy { AndroidApplicationConfiguration() }
    }
}
