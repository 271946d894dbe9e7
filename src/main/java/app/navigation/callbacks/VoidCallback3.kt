/*
 * No-argument callback; values of other VoidCallback types cannot substitute.
 */
package app.navigation.callbacks

fun interface VoidCallback3 {
    operator fun invoke()
}
