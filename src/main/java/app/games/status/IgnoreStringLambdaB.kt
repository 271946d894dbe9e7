/*
 * Takes a single String argument and ignores it; the body is empty.
 */
package app.games.status

val IgnoreStringLambdaB: (String) -> Unit = {
}
