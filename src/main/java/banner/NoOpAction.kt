/*
 * Function value that does nothing, used as a default click handler.
 */
package banner

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
