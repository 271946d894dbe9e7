/*
 * Wraps a no-argument action as a Function0 that runs it on each invoke.
 */
package app.settings.notifications

class UnitActionLambda(
    private val action: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        action()
    }
}
