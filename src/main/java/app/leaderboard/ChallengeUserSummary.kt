package app.leaderboard

import app.competition.models.UserModel
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.leaderboard.ui.RankingDetailsState
import app.leaderboard.ui.UserRankingUiState
import app.leaderboard5.RankingRewardsMapper
import app.leaderboard5.RewardWithTrophies
import app.locale.toQuantityModel
import app.rewards2.RewardComparator
import com.selmenix.data.managers.SharedPrefs
import friends2.FriendModel
import friends2.getRankingScore

/**
 * The user's own summary card on a leaderboard's detail screen, for the selected tab: the global
 * rank with its move since the rank last shown, the rank among friends, or the rewards of the rank.
 */
class ChallengeUserSummary(
    private val sharedPrefs: SharedPrefs,
    private val getRankingRewards: RankingRewardsMapper,
) {

    enum class Tab { RANK, FRIENDS, REWARDS }

    operator fun invoke(
        leaderboardId: String,
        user: UserModel,
        friends: List<FriendModel>,
        tab: Tab?,
        rankingRewards: RewardWithTrophies?,
    ): UserRankingUiState? {
        val ranking = user.rankings.firstOrNull { it.rankingId == leaderboardId } ?: return null
        val isClub = user.clubSubscription != null
        val detailsState = when (tab) {
            Tab.FRIENDS -> RankingDetailsState.Ranking(
                1 + friends.count { friend -> friend.getRankingScore(leaderboardId)?.let { it < ranking.rank } == true },
                null,
                null,
            )
            Tab.REWARDS -> RankingDetailsState.Rewards(
                rankingRewards?.let { getRankingRewards.buildRewardSection(ranking.rank, it).rewards }
                    .orEmpty().sortedWith(RewardComparator()).map { it.toQuantityModel() }
            )
            else -> rankMove(leaderboardId, ranking.rank)
        }
        return UserRankingUiState(
            avatar = user.avatar2d.orEmpty(),
            avatarViewConfigType = user.avatarFrameType.toAvatarFrame(user.telsaTo, isClub),
            name = user.name,
            userNameTextType = user.avatarFrameType.toUserNameFrame(user.telsaTo, isClub),
            rank = ranking.rank,
            points = ranking.points,
            coins = ranking.coins,
            detailsState = detailsState,
        )
    }

    /** Compares the rank with the one last shown for this leaderboard, then keeps the new one. */
    private fun rankMove(leaderboardId: String, rank: Int): RankingDetailsState.Ranking {
        val key = "LEADERBOARD_LAST_RANK_$leaderboardId"
        val previous = sharedPrefs.getString(key)?.toIntOrNull()
        sharedPrefs.setPref(key, rank.toString())
        return RankingDetailsState.Ranking.withMove(rank, previous)
    }
}
