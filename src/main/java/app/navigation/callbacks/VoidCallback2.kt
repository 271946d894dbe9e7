/*
 * No-argument callback, a type distinct from VoidCallback despite identical shape.
 */
package app.navigation.callbacks

fun interface VoidCallback2 {
    operator fun invoke()
}
