package app.friends.ui2

/**
 * Click handler that does nothing.
 */
val NoOpItemAction =
    object : (InviteItemEvent) -> Unit {
        // Ignores every event, matching NoOpItemHandler.
        override fun invoke(event: InviteItemEvent) {
            // no-op
        }
    }
