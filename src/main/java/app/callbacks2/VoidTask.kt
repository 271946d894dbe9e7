/*
 * Declares a no-argument task with no result; a lambda implements it and task() runs it.
 */
package app.callbacks2

fun interface VoidTask {
    operator fun invoke()
}
