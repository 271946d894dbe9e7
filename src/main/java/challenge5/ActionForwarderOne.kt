/*
 * Wraps a no-argument action; invoking this object simply runs it.
 */
package challenge5

class ActionForwarderOne(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
