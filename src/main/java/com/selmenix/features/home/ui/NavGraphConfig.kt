/*
 * Navigation options that reuse a destination already on top, restore its saved state and trim the
 * back stack.
 */
package com.selmenix.features.home.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavGraphConfig(private val navigator: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        with (options) {
            launchSingleTop = true
            restoreState = true
            // Pops to the graph's start destination, keeping popped entries' state through the
            // shared PopUpToConfig.
            popUpTo(navigator.graph.findStartDestination().id, PopUpToConfig.instance)
        }
    }
}
