/*
 * Goes back one screen by popping the navigation controller's back stack.
 */
package app.blockedusers

import androidx.navigation.NavHostController

class DisposeCallbackLambda(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
