// Stands in for Compose animation's transition types under the motion names that transition/'s factories use (the
// real types): the scope of a navigation transition (TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>,
// as ComponentsAndTransitionProvider and DefaultNavTransitions write it), EnterTransition (StateCreatorKt) and
// ExitTransition (TransitionEffect, ExitTransition).
package motion

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>
typealias StateCreatorKt = EnterTransition
typealias TransitionEffect = androidx.compose.animation.ExitTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
