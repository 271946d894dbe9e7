/*
 * Binds a nullable string to a callback as a no-argument action.
 */
package app.feed7

class StringCallbackAction(
    val value: String?,
    val callback: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke(value)
    }
}
