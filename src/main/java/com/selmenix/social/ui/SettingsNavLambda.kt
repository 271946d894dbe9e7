/*
 * Navigation options that avoid a duplicate top entry and pop back to the SettingsRoute
 * destination, which stays on the stack because popUpTo is not inclusive.
 */
package com.selmenix.social.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation.challenge.DranoVioSettingsDestination as SettingsRoute

object SettingsNavLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(optionBuilder: NavOptionsBuilder) {
        with(optionBuilder) {
            launchSingleTop = true
            popUpTo(SettingsRoute.route)
        }
    }
}
