/*
 * Wraps a navigator as a no-argument function that pops the back stack.
 */
package app.ui32

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PopBackStackLambda(
    val navigator: DestinationsNavigator
): () -> Unit {

    override fun invoke() {
        navigator.popBackStack()
    }
}
