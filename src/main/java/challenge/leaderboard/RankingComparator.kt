package challenge.leaderboard

import friends2.FriendModel
import friends2.getRankingScore

internal class RankingComparator(val viewModel: LeaderboardDetailViewModel) : Comparator<FriendModel> {
    /**
     * Ascending by ranking score for the current leaderboard id.
     */
    override fun compare(a: FriendModel, b: FriendModel) = compareValues(
        getRankingScore(a, viewModel.leaderboardId),
        getRankingScore(b, viewModel.leaderboardId),
    )
}
