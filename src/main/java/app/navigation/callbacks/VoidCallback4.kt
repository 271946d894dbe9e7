/*
 * No-argument callback with its own type, separate from its siblings.
 */
package app.navigation.callbacks

fun interface VoidCallback4 {
    operator fun invoke()
}
