// Stand-in for the obfuscated compose-destinations NavController.navigate(Direction) (a = with options, b = without).
package t50

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

object g_2 {
    @JvmStatic fun a(navController: NavController, direction: Direction, navOptions: NavOptionsBuilder.() -> Unit) =
        navController.navigate(direction, navOptions)
    @JvmStatic fun b(navController: NavController, direction: Direction) = navController.navigate(direction)
}
