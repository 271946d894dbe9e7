/*
 * Singleton no-argument callback that does nothing when it is called.
 */
package feed.ui

object NoOpAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
