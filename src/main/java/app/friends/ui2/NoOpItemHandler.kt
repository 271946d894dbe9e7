/*
 * Shared click handler object that discards every event it receives.
 */
package app.friends.ui2

object NoOpItemHandler : (InviteItemEvent) -> Unit {
    override fun invoke(event: InviteItemEvent) {
        // no-op
    }
}
