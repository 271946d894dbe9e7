/*
 * Ignores its string; it is RewardsLayout's default onClick, so claim taps do nothing.
 */
package app.league.division

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
