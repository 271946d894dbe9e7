/*
 * Declares a callable with no arguments or result, implementable by a lambda and invoked as
 * callback().
 */
package app.callbacks2

fun interface VoidCallback {
    operator fun invoke()
}
