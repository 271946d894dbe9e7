package app.leaderboard.ui

/**
 * Singleton action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * One shared instance, so every caller passes the same callback reference and clicking does
     * nothing.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
