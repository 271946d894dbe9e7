/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package app.leaderboard6

private class UnitActionLambda(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
