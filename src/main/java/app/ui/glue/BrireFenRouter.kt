package app.ui.glue

import com.selmenix.social.ui.ConfirmActionLambda
import listeners.Listener
import recap3.RecapOrigin
import s5.l0_2
import screen.stack.ScreenStack

/**
 * Opens the yearly recap full screen under the key "brireFen" for each recap event.
 */
class BrireFenRouter(
    private val fullScreenScheduler: ScreenStack,
    private val navController: l0_2,
) : Listener {
    /**
     * Uses the same key as BrireFenFallbackRouter but wraps origin in ConfirmActionLambda.
     */
    override fun onEvent(origin: RecapOrigin) {
        fullScreenScheduler.pushFullScreen("brireFen", ConfirmActionLambda(origin, navController))
    }
}
