/*
 * Navigation options that reuse the destination when it is already on top, and pop the back stack
 * to the graph's start destination, which stays on the stack because popUpTo is not inclusive.
 */
package com.selmenix.social.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(
    private val navController: NavHostController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(optionBuilder: NavOptionsBuilder) {
        with(optionBuilder) {
            launchSingleTop = true
            popUpTo(navController.graph.startDestinationId)
        }
    }
}
