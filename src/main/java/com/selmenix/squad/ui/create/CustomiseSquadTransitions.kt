/*
 * Defines the slide animations for navigating to and away from the squad customisation
 * destination.
 */
package com.selmenix.squad.ui.create

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Opening a screen slides the incoming one towards End and the outgoing one towards Start.
 */
object CustomiseSquadTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        return slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.End)
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        return slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Start)
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? {
        // Popping reuses the forward transitions instead of reversing them, so going back slides
        // in the same direction as going forward.
        return this.enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? {
        return this.exitTransition()
    }
}
