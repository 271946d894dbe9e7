/*
 * A no-argument callback with an empty body; invoking it does nothing.
 */
package app.games.status

val RefreshNoOpLambda: () -> Unit = {
}
