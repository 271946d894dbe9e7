/*
 * Adapts a no-argument lambda into a Function0 whose invoke runs it.
 */
package app.games.ui

class ActionWrapper(val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        return action()
    }
}
