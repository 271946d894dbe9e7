/*
 * A Function0 that passes the Rewards list from the state to the callback when invoked.
 */
package app.leaderboard.ui

import app.locale.QuantityModel

internal class RewardsClickLambda(
    private val onRewardsLoaded: (List<QuantityModel>) -> Unit,
    private val state: RankingDetailsState
) : Function0<Unit> {
    /**
     * Throws ClassCastException unless state is Rewards.
     */
    override fun invoke() {
        onRewardsLoaded(
            (state as RankingDetailsState.Rewards).rewards
        )
    }
}
