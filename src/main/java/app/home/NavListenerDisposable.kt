/*
 * On dispose, removes the listener from the controller's listeners, undoing NavListenerEffect's
 * registration; it must be given the same listener instance.
 */
package app.home

import app.animation.DisposableEffectResult
import app.navigation.NavController2
import app.navigation.NavController2.NavDestinationChangedListener

class NavListenerDisposable(
    private val navController: NavController2,
    private val listener: NavDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        navController.listeners -= listener
    }
}
