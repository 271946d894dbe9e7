/*
 * Shared no-argument callback that does nothing; one instance serves every caller.
 */
package app.games.status

internal object NoopCloseAction : () -> Unit {
    override fun invoke() = Unit
}
