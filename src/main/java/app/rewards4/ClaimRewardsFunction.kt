/*
 * Wraps the view model's claimRewards call as a no-argument callback.
 */
package app.rewards4

class ClaimRewardsFunction(private val receiver: LeaderboardViewModel) : () -> Unit {

    override fun invoke() {
        receiver.claimRewards()
    }
}
