/*
 * Declares a callable event taking one String, invoked directly as event(value) and implementable
 * by a lambda.
 */
package app.callbacks2

fun interface StringEvent {
    operator fun invoke(value: String)
}
