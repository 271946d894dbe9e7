// Stand-in for the obfuscated fragment NavController lookup (a = NavHostFragment.findNavController; on the controller
// Q = navigate(directions), T = popBackStack()); hands on to androidx.navigation.
package a1

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

object d_2 {
    @JvmStatic
    fun a(fragment: Fragment): Controller = Controller(NavHostFragment.findNavController(fragment))

    class Controller(val navController: NavController) {
        fun Q(directions: NavDirections) = navController.navigate(directions)

        fun T(): Boolean = navController.popBackStack()
    }
}
