/*
 * Maps a string id to ChallengeDetailsDestination.createRoute(id) and navigates there through
 * NavigationHelper, passing the id on exactly as it was received.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.challenge.ChallengeDetailsDestination
import callbacks2.KeyAction
import androidx.navigation.NavHostController

class NavigateToIdRoute(private val navController: NavHostController) : KeyAction {
    override fun invoke(id: String) {
        NavigationHelper.navigate(navController, ChallengeDetailsDestination.createRoute(id))
    }
}
