// Stand-in for the obfuscated compose-destinations NavController.navigate(Direction) (a = with options, b = without).
package t50

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction

object g_2 {
    @JvmStatic fun a(navController: NavController, direction: Direction, navOptions: NavOptionsBuilder.() -> Unit) =
        navController.navigate(direction.route, navOptions)
    @JvmStatic fun b(navController: NavController, direction: Direction) = navController.navigate(direction.route)
}
