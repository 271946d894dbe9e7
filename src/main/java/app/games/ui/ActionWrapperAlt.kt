/*
 * Adapts a no-argument lambda into a Function0 whose invoke calls it.
 */
package app.games.ui

class ActionWrapperAlt(val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
