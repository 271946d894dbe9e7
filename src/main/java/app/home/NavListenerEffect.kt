/*
 * When the effect runs, registers a SelectedNavGraphListener on the controller and returns a
 * NavListenerDisposable that later removes that same listener.
 */
package app.home

import app.animation.DisposableEffectScope
import app.animation.DisposableEffectResult
import app.animation.MutableState2
import app.navigation.NavController2
import app.navigation.graph.NavGraph

class NavListenerEffect(
    private val navController: NavController2,
    private val selectedItem: MutableState2<NavGraph>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = SelectedNavGraphListener(selectedItem)
        navController.listeners += listener

        // Calls the listener once for the top back stack entry, so selectedItem matches the screen
        // already shown; with an empty back stack this call is skipped.
        navController.backStack.lastOrNull()?.let { listener.onDestinationChanged(navController, it.destination) }
        return NavListenerDisposable(navController, listener)
    }
}
