/*
 * A no-argument callback that does nothing when called, having an empty body.
 */
package app.games.status

val CloseNoOpLambda: () -> Unit = {
}
