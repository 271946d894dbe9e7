/*
 * A one-String callback with an empty body, so every call is a no-op.
 */
package app.games.status

val IgnoreStringLambdaC: (String) -> Unit = {
}
