/*
 * Parameterless callback object that does nothing when invoked, returning just Unit.
 */
package app.profile

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
