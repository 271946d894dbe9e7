/*
 * Wraps a fixed Int as a no-argument function that returns it on every call.
 */
package app.error

internal class ConstantIntLambda(
    private val value: Int,
) : Function0<Int> {
    override fun invoke(): Int = value
}
