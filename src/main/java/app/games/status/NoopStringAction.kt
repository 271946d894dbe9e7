/*
 * Text callback that discards the string it receives and does nothing.
 */
package app.games.status

internal object NoopStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
