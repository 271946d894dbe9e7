/*
 * Declares a no-argument handler with no result; any lambda fits it, invoked as handler().
 */
package app.callbacks2

fun interface VoidHandler {
    operator fun invoke()
}
