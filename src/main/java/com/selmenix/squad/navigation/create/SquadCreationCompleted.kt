/*
 * Callback receiving a squad id, implementable directly with a lambda expression.
 */
package com.selmenix.squad.navigation.create

fun interface SquadCreationCompleted {
    operator fun invoke(squadId: String)
}
