/*
 * Singleton callback that returns immediately without side effects when invoked.
 */
package app.games.status

internal object NoopResetAction : () -> Unit {
    override fun invoke() = Unit
}
