/*
 * A shared no-argument callback with an empty body, so invoking it changes nothing.
 */
package app.games.status

val ClearNoOpLambda: () -> Unit = {
}
