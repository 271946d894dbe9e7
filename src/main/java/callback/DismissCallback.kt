/*
 * Declares a no-argument callback that callers run directly through its operator invoke.
 */
package callback

fun interface DismissCallback {
    operator fun invoke()
}
