/*
 * Gives access to the factory that creates the LeaderboardViewModel.
 */
package app.rewards4

interface RewardsStateHolder {
    /**
     * Exposes the LeaderboardViewModel.Factory.
     */
    fun leaderboardViewModelFactory(): LeaderboardViewModel.Factory
}
