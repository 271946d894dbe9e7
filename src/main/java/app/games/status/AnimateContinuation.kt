/*
 * A no-argument callback whose empty body makes every call a no-op.
 */
package app.games.status

val AnimateContinuation: () -> Unit = {
}
