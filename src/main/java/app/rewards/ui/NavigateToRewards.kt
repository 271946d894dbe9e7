/*
 * Navigation options that pop the back stack up to and including the bundle screen before
 * navigating.
 */
package app.rewards.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation4.BundleScreen

object NavigateToRewards : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            BundleScreen.ROUTE,
            PopUpToInclusive,
        )
    }
}
