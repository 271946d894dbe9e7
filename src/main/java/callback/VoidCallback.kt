/*
 * Declares a no-argument callback with an operator invoke, so instances are called like functions.
 */
package callback

fun interface VoidCallback {
    operator fun invoke()
}
