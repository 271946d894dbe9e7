/*
 * Wraps a no-argument function as a function object that forwards each call.
 */
package app.bet.keyboard

internal class ThunkLambda(
    private val function: () -> Unit,
) : () -> Unit {
    override fun invoke() = function()
}
