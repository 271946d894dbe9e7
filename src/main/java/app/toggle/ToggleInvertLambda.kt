/*
 * Click callback that passes the negation of the captured checked flag to onCheckedChange.
 */
package app.toggle

class ToggleInvertLambda(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        onCheckedChange.invoke(!checked)
    }
}
