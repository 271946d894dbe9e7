/*
 * Functional interface whose single invoke operator takes and returns nothing.
 */
package app.callbacks3

fun interface VoidCallback {
    operator fun invoke()
}
