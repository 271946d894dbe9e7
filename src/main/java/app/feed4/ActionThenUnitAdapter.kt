/*
 * Wraps a no-argument Unit action so invoking this object runs it.
 */
package app.feed4

class ActionThenUnitAdapter(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }

}
