/*
 * Wraps a no-argument callback so that invoking the wrapper runs the wrapped action.
 */
package app.pager.ui

class UnitCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
