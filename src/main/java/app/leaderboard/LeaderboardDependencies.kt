/*
 * Turns a list of current rankings into leaderboard rows and attaches to each row the rewards and
 * trophy that its rank earns in the given leaderboard. The reward mapper is called once per row,
 * keyed by leaderboard id, rank and ranking type. The manager and the trophy source are held as
 * public properties.
 */
package app.leaderboard

import app.friends.model.UserRankingModel
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.inputs.RankingType
import app.leaderboard.ui.RankingUiModel
import app.leaderboard5.RankingRewardsMapper
import app.locale.toQuantityModel
import app.rewards2.RewardComparator
import app.leaderboard5.RankingRewardsSource
import leaderboards.LeaderboardsManager

/**
 * Bundles the leaderboards manager and the ranking reward use cases.
*/
class LeaderboardDependencies(
    val leaderboardsManager: LeaderboardsManager,
    val getRankingRewards: RankingRewardsMapper,
    val getRankingRewardWithTrophies: RankingRewardsSource,
) {
    /** The global ranking rows of a leaderboard, each with the rewards and trophy its rank earns. */
    operator fun invoke(rankings: List<UserRankingModel>, rankingType: RankingType, leaderboardId: String): List<RankingUiModel> =
        rankings.mapIndexed { index, ranking ->
            val user = ranking.user
            // Passes the entry's own rankingType, not the rankingType parameter, which only sets
            // the row's displayed type below. A null result leaves the row with no rewards and no
            // trophy.
            val rewards = getRankingRewards.buildRankingRewards(leaderboardId, ranking.rank, ranking.rankingType)
            // The position is index + 1, so it follows list order and can differ from
            // ranking.rank. For example, the third element gets position 3 whatever its rank.
            // Points fill both score slots, and the last flag is true only when a previous rank
            // exists. Rewards are sorted with RewardComparator before conversion, and orEmpty
            // turns a missing reward set into an empty list.
            RankingUiModel.FriendRanking(
                user.publicId,
                user.hasTelsaTo,
                user.name,
                user.frameType.toUserNameFrame(user.hasTelsaTo, user.isClub),
                ranking.point,
                user.avatar2d,
                user.frameType.toAvatarFrame(user.hasTelsaTo, user.isClub),
                ranking.rank,
                index + 1,
                ranking.lastRank,
                ranking.point,
                false,
                rankingType,
                rewards?.rewards?.sortedWith(RewardComparator())?.map { it.toQuantityModel() }.orEmpty(),
                rewards?.trophy?.toImageSource(),
                ranking.lastRank != null,
            )
        }
}
