/*
 * Orders friends by their score on the view model's current leaderboard, lowest first, using
 * compareValues.
 */
package challenge.leaderboard

import friends2.FriendModel
import friends2.getRankingScore

internal class RankingComparator(val viewModel: LeaderboardDetailViewModel) : Comparator<FriendModel> {
    override fun compare(a: FriendModel, b: FriendModel) = compareValues(
        a.getRankingScore(viewModel.leaderboardId),
        b.getRankingScore(viewModel.leaderboardId),
    )
}
