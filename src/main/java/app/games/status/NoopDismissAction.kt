/*
 * Singleton no-argument callback whose invocation returns Unit and changes nothing.
 */
package app.games.status

internal object NoopDismissAction : () -> Unit {
    override fun invoke() = Unit
}
