/*
 * No-argument callback that does nothing, shared as a single object.
 */
package app.games.status

internal object NoopOpenAction : () -> Unit {
    override fun invoke() = Unit
}
