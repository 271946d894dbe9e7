/*
 * Wraps a no-argument action; invoking the wrapper runs it once.
 */
package app.leaderboard6

private class ActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
