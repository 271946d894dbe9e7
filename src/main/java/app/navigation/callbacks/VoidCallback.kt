/*
 * Argument-less callback; a lambda converts to it via SAM conversion.
 */
package app.navigation.callbacks

fun interface VoidCallback {
    operator fun invoke()
}
