/*
 * Runs the wrapped no-argument action each time it is invoked.
 */
package app.profile.recap

internal class ActionForwarder(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }

}
