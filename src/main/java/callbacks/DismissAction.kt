/*
 * Functional interface with a no-argument invoke, implementable by a lambda.
 */
package callbacks

fun interface DismissAction {
    operator fun invoke()
}
