/*
 * Adapts a plain callback into a class implementing the () -> Unit function type.
 */
package feed.ui

class SimpleCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
