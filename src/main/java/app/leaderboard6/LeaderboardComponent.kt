/*
 * Lets LeaderboardViewModelFactory fetch the detail view model factory from an activity.
 */
package app.leaderboard6

import challenge.leaderboard.LeaderboardDetailViewModel

interface LeaderboardComponent {

    fun leaderboardDetailViewModelFactory(): LeaderboardDetailViewModel.Factory
}
