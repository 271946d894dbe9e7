/*
 * Click callback that does nothing; it is the default for the empty view's button.
 */
package app.privacy

object NoOpAction : ()->Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
