/*
 * A shared callback of type () -> Unit that does nothing.
 */
package app.reward2

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
