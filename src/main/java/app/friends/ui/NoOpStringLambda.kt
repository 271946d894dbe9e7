/*
 * Shared do-nothing string lambda for callbacks that need no action.
 */
package app.friends.ui

val NoOpStringLambda: (String) -> Unit = {}
