/*
 * Wraps a no-argument callback in a class that forwards each call to it.
 */
package pass.ui

class CallbackWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick.invoke()
}
