/*
 * Sorts friends in ascending order by score on the view model's leaderboard, comparing exactly as
 * RankingComparator does.
 */
package challenge.leaderboard

import friends2.FriendModel
import friends2.getRankingScore

class ScoreComparator(val viewModel: LeaderboardDetailViewModel) : Comparator<FriendModel> {
    override fun compare(a: FriendModel, b: FriendModel): Int = compareValues(
        a.getRankingScore(viewModel.leaderboardId),
        b.getRankingScore(viewModel.leaderboardId),
    )
}
