/*
 * No-argument callback, distinct from every other VoidCallback type here.
 */
package app.navigation.callbacks

fun interface VoidCallback7 {
    operator fun invoke()
}
