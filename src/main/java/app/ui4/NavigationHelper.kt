package app.ui4

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigation of the fragment screens to a destination given by its directions. */
fun NavController.navigateTo(directions: NavDirections) = navigate(directions)

object NavigationHelper {
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigateTo(directions)
}
