/*
 * A shared no-argument callback that does nothing when invoked.
 */
package feed3

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
