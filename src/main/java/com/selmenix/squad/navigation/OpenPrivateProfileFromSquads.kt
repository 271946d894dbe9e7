/*
 * Callback taking no arguments; as a fun interface it accepts lambdas and call syntax.
 */
package com.selmenix.squad.navigation

fun interface OpenPrivateProfileFromSquads {
    operator fun invoke()
}
