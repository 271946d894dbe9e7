/*
 * Callback taking no arguments; as a fun interface it accepts lambdas and call syntax.
 */
package com.selmenix.squad.navigation

fun interface OpenJoinSquadFromSquads {
    operator fun invoke()
}
