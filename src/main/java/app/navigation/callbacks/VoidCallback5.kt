/*
 * No-argument callback, shaped like VoidCallback but not assignable to it.
 */
package app.navigation.callbacks

fun interface VoidCallback5 {
    operator fun invoke()
}
