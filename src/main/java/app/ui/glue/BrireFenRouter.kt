package app.ui.glue

import com.selmenix.social.ui.ConfirmActionLambda
import listeners.Listener
import recap3.RecapOrigin
import androidx.navigation.NavHostController
import screen.stack.ScreenStack

/**
 * Opens the yearly recap full screen under the key "brireFen" for each recap event.
 */
class BrireFenRouter(
    private val fullScreenScheduler: ScreenStack,
    private val navController: NavHostController,
) : Listener {
    /**
     * Uses the same key as BrireFenFallbackRouter but wraps origin in ConfirmActionLambda.
     */
    override fun onEvent(origin: RecapOrigin) {
        fullScreenScheduler.pushFullScreen("brireFen", ConfirmActionLambda(origin, navController))
    }
}
