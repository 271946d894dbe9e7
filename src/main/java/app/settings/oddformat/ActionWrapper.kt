/*
 * Wraps a lambda in a named class that runs it when invoked.
 */
package app.settings.oddformat

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
