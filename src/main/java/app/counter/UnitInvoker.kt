/*
 * Wraps a lambda in an object that is itself a () -> Unit.
 */
package app.counter

class UnitInvoker(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
