/*
 * Declares a one-String callable handler, written as a lambda and invoked with call syntax
 * handler(value).
 */
package app.callbacks2

fun interface StringHandler {
    operator fun invoke(value: String)
}
