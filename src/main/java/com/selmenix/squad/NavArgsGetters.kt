/*
 * Rebuilds a screen's navigation-argument object from either a SavedStateHandle or a
 * NavBackStackEntry. Each reified extension passes T's class to the matching non-inline function.
 * That function compares the class against the two known argument types and delegates to that
 * destination's argsFrom. Any other class throws IllegalStateException through error().
 */
package com.selmenix.squad

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.selmenix.squad.destinations.AllSquadCategoryScreenDestination
import com.selmenix.squad.destinations.SquadInvitationDestination
import com.selmenix.squad.fullcategory.AllSquadCategoryNavArgs

inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * The check uses exact Class equality, so a subtype of an args class falls through to the error
 * branch.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T = (when {
          argsClass == AllSquadCategoryNavArgs::class.java ->
          AllSquadCategoryScreenDestination.argsFrom(argsContainer)
              argsClass == SquadInvitationDestination.NavArgs::class.java ->
          SquadInvitationDestination.argsFrom(argsContainer)
          else -> error("Class " + argsClass +
              " is not a navigation arguments class!")
           } as T)

inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * Uses the same dispatch as the SavedStateHandle version, reading from the back stack entry
 * instead.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T = (when {
          argsClass == AllSquadCategoryNavArgs::class.java ->
          AllSquadCategoryScreenDestination.argsFrom(argsContainer)
              argsClass == SquadInvitationDestination.NavArgs::class.java ->
          SquadInvitationDestination.argsFrom(argsContainer)
          else -> error("Class " + argsClass +
              " is not a navigation arguments class!")
           } as T)
