/*
 * Adapts the no-argument Tick callback into a navigation to InvitationsRequestDestination, which
 * NavigationHelper performs on the NavHostController held since construction.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.challenge.InvitationsRequestDestination
import callbacks2.Tick
import androidx.navigation.NavHostController

class NavigateToDefaultRoute(private val navController: NavHostController) : Tick {
    override fun invoke() {
        NavigationHelper.navigate(navController, InvitationsRequestDestination)
    }
}
