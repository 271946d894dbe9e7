/*
 * A shared no-op () -> Unit, the default onDismiss for BlockedUsersContent.
 */
package app.blockedusers

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        // Intentionally ignored.
    }
}
