/*
 * Each time the ChatRouteProvider callback runs, navigates to the HomeNavGraph route and passes a
 * NavOptionsLambda built around the same controller as the second argument.
 */
package app.ui.glue

import com.selmenix.social.ui.NavOptionsLambda
import app.home.HomeNavGraph
import app.navigation.ChatRouteProvider
import androidx.navigation.NavHostController

class ProfileScreenOpener(private val navController: NavHostController) : ChatRouteProvider {
    override fun invoke() {
        navController.navigate(
            HomeNavGraph.route,
            NavOptionsLambda(navController)
        )
    }
}
