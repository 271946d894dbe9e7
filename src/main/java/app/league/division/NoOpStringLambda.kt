/*
 * Ignores its string; it is RewardsContent's default claim handler.
 */
package app.league.division

object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
