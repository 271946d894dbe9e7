/*
 * Declares a no-argument, no-result command, implementable by a lambda and run with call syntax
 * command().
 */
package app.callbacks2

fun interface VoidCommand {
    operator fun invoke()
}
