package app.ui.glue

import com.selmenix.social.ui.RetryActionLambda
import listeners.Listener
import recap3.RecapOrigin
import androidx.navigation.NavHostController
import screen.stack.ScreenStack

/**
 * Uses the same "brireFen" key as BrireFenRouter but wraps origin in RetryActionLambda.
 */
class BrireFenFallbackRouter(
    private val fullScreenScheduler: ScreenStack,
    private val navController: NavHostController,
) : Listener {
    override fun onEvent(origin: RecapOrigin) {
        fullScreenScheduler.pushFullScreen("brireFen", RetryActionLambda(origin, navController))
    }
}
