/*
 * Shared no-argument callback with an empty body, usable as any () -> Unit.
 */
package app.games.status

internal object NoopUnitAction : () -> Unit {
    override fun invoke() = Unit
}
