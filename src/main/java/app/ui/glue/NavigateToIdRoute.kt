package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.challenge.ChallengeDetailsDestination
import callbacks2.KeyAction
import s5.l0_2

/**
 * Opens challenge details, with the route built from the id by ChallengeDetailsDestination.
 */
class NavigateToIdRoute(private val navController: l0_2) : KeyAction {
    override fun invoke(id: String) {
        NavigationHelper.navigate(navController, ChallengeDetailsDestination.createRoute(id))
    }
}
