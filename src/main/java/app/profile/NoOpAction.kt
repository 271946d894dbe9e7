/*
 * Stateless zero-argument callback that does nothing when invoked.
 */
package app.profile

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
