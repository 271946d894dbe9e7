/*
 * Singleton string callback that ignores its value and returns Unit.
 */
package app.games.status

internal object NoopTextAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
