/*
 * Shared no-argument function whose invocation does nothing.
 */
package app.leaderboard6

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
