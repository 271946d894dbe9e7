package app.navigation

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** Navigation of the Compose screens to a destination or a nested graph given as its direction. */
object NavigationHelper {
    fun navigate(navController: NavController, direction: Direction) = navController.navigate(direction.route)
}
