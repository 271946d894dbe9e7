/*
 * Wraps popBackStack as a no-argument function, so it can serve as a callback.
 */
package app.settings.region

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class DismissAction(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
