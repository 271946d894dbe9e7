package j9

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates only when the current destination has the action, so a repeated tap does nothing. */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/** [safeNavigate] in the form the fragments call it. */
fun navigate(navController: NavController, directions: NavDirections) = navController.safeNavigate(directions)
