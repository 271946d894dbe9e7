/*
 * Declares a no-argument listener with no result, satisfiable by a lambda and triggered as
 * listener().
 */
package app.callbacks2

fun interface VoidListener {
    operator fun invoke()
}
