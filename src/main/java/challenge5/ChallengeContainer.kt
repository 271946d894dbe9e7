/*
 * Exposes the leaderboard view model factory, which the challenge screen fetches from the activity
 * through Hilt's EntryPointAccessors.
 */
package challenge5

interface ChallengeContainer {
    fun getChallengeFactory(): DranoVioLeaderboardViewModel.Factory
}
