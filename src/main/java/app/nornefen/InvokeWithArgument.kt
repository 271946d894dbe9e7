/*
 * Adapts action into a no-argument function that always passes context.
 */
package app.nornefen

class InvokeWithArgument(val context: String, val action: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        action(context)
    }
}
