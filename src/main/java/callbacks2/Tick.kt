/*
 * A single-method callback with no arguments, usable as a Kotlin lambda.
 */
package callbacks2

fun interface Tick {
    fun invoke()
}
