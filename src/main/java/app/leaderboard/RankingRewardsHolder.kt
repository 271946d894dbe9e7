/*
 * Builds the final rows of an ended leaderboard from archived entries and matches each rank to the
 * rewards and trophy set for it. Only the reward mapper is stored as a property; the user manager
 * and the view model are constructor parameters that are not kept.
 */
package app.leaderboard

import app.friends.model.UserRankingArchiveModel
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.leaderboard.ui.RankingUiModel
import app.leaderboard5.RankingRewardsMapper
import app.locale.toQuantityModel
import app.rewards2.RewardComparator
import leaderboard.mapping.RankingType
import leaderboard.mapping.toRankingType
import app.rankings.RankingRewardsViewModel
import account.sync.UserSync as UserManager

/**
 * Keeps the ranking rewards use case; the other dependencies are only required at construction.
*/
class RankingRewardsHolder(
        userManager: UserManager,
        val getRankingRewards: RankingRewardsMapper,
        userStatsCardConverter: RankingRewardsViewModel
) {
    /** The final ranking rows of an ended leaderboard, each with the rewards and trophy its rank earned. */
    operator fun invoke(archives: List<UserRankingArchiveModel>, rankingType: RankingType, leaderboardId: String): List<RankingUiModel> =
        archives.mapIndexed { index, archive ->
            val user = archive.user
            // Here the rankingType parameter goes to the mapper for every row, whatever type the
            // archive entry carries. The row itself receives the parameter converted with
            // toRankingType.
            val rewards = getRankingRewards.buildRankingRewards(leaderboardId, archive.rank, rankingType)
            // Archived rows have no previous rank, so that slot is null and the trailing flag is
            // false. Points fill both score slots. The position is index + 1: the first archive in
            // the list gets position 1 even if its rank is 4, so position and rank agree only when
            // the list arrives in rank order.
            RankingUiModel.FriendRanking(
                user.publicId,
                user.hasTelsaTo,
                user.name,
                user.frameType.toUserNameFrame(user.hasTelsaTo, user.isClub),
                archive.points,
                user.avatar2d,
                user.frameType.toAvatarFrame(user.hasTelsaTo, user.isClub),
                archive.rank,
                index + 1,
                null,
                archive.points,
                false,
                rankingType.toRankingType(),
                rewards?.rewards?.sortedWith(RewardComparator())?.map { it.toQuantityModel() }.orEmpty(),
                rewards?.trophy?.toImageSource(),
                false,
            )
        }
}
