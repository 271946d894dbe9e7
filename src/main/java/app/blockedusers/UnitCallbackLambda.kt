/*
 * Wraps a no-argument action in a function object that simply runs it.
 */
package app.blockedusers

class UnitCallbackLambda(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
