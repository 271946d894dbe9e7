/*
 * When the Action2 callback runs, navigates to HomeScreenDestination's route and passes
 * SettingsNavLambda as the second argument of navigate.
 */
package app.ui.glue

import app.callback.Action2
import app.home2.HomeScreenDestination
import com.selmenix.social.ui.SettingsNavLambda
import androidx.navigation.NavHostController

class DestinationNavigator(private val navController: NavHostController) : Action2 {
    override fun invoke() {
        navController.navigate(
            HomeScreenDestination.route,
            SettingsNavLambda
        )
    }
}
