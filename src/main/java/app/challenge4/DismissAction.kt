/*
 * Invoking it just calls the callback passed at construction.
 */
package app.challenge4

internal class DismissAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
