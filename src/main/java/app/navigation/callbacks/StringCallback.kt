/*
 * Single-string callback; lambdas convert to it through SAM conversion.
 */
package app.navigation.callbacks

fun interface StringCallback {
    operator fun invoke(value: String)
}
