/*
 * Holds a no-argument callback whose body is empty, so calling it has no effect.
 */
package app.games.status

val DismissNoOpLambda: () -> Unit = {
}
