/*
 * Callback that accepts one String and discards it, so calling it has no effect.
 */
package app.games.status

val IgnoreStringLambda: (String) -> Unit = {
}
