/*
 * The same pass-through: each invocation runs the wrapped action once.
 */
package challenge5

class ActionForwarderTwo(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
