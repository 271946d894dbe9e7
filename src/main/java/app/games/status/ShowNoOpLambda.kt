/*
 * A no-argument callback whose empty body means calling it has no effect.
 */
package app.games.status

val ShowNoOpLambda: () -> Unit = {
}
