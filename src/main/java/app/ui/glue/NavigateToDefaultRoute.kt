package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.challenge.InvitationsRequestDestination
import callbacks2.Tick
import s5.l0_2

/**
 * Always navigates to InvitationsRequestDestination, since nothing selects another target.
 */
class NavigateToDefaultRoute(private val navController: l0_2) : Tick {
    override fun invoke() {
        NavigationHelper.navigate(navController, InvitationsRequestDestination)
    }
}
