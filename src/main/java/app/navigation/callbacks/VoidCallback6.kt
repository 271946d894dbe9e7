/*
 * No-argument callback; a lambda literal converts to it directly.
 */
package app.navigation.callbacks

fun interface VoidCallback6 {
    operator fun invoke()
}
