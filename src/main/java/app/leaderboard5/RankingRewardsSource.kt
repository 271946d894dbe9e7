/*
 * Supplies the reward tiers and the three trophies for a ranking, taken from one of two places
 * depending on the ranking type. Region rankings use the current user's league rewards and bundled
 * trophy drawables. Every other type looks up the leaderboard by id and uses its rewards and
 * trophy image URLs.
 */
package app.leaderboard5

import account.sync.UserSync
import com.selmenix.squad.R
import app.rewards2.TrophyPlace
import leaderboards.LeaderboardsManager
import leaderboard.mapping.RankingType
import app.reward3.Reward

/**
 * Reads UserSync and LeaderboardsManager on each call and caches nothing.
 */
class RankingRewardsSource(
    private val userManager: UserSync,
    private val leaderboardManager: LeaderboardsManager,
) {

    /**
     * Returns null only for non-Region types whose leaderboard is not found. For Region the id is
     * not used.
     */
    fun getRankingRewards(rankingId: String, rankingType: RankingType): RewardWithTrophies? =
        when (rankingType) {
            // League rewards get their list position as id, so ids run 0, 1, 2 in league order. In
            // both branches each trophy sets either a drawable or a URL and leaves the other null.
            RankingType.Region ->
                RewardWithTrophies(
                    rewards = userManager.getUser()
                        .league.rewards
                        .mapIndexed { index, reward ->
                            Reward(
                                id = index,
                                rank = reward.rank,
                                gifts = reward.gifts,
                            )
                        },
                    first = TrophyModel(
                        resId = R.drawable.ic_trophy_gold_small,
                        trophyUrl = null,
                        trophyType = TrophyPlace.FIRST,
                    ),
                    second = TrophyModel(
                        resId = R.drawable.ic_trophy_silver_small,
                        trophyUrl = null,
                        trophyType = TrophyPlace.SECOND,
                    ),
                    third = TrophyModel(
                        resId = R.drawable.ic_trophy_bronze_small,
                        trophyUrl = null,
                        trophyType = TrophyPlace.THIRD,
                    ),
                )

            else ->
                leaderboardManager.findLeaderboard(rankingId)?.let { leaderboard ->
                    RewardWithTrophies(
                        rewards = leaderboard.rewards,
                        first = TrophyModel(
                            resId = null,
                            trophyUrl = leaderboard.assetTrophy1,
                            trophyType = TrophyPlace.FIRST,
                        ),
                        second = TrophyModel(
                            resId = null,
                            trophyUrl = leaderboard.assetTrophy2,
                            trophyType = TrophyPlace.SECOND,
                        ),
                        third = TrophyModel(
                            resId = null,
                            trophyUrl = leaderboard.assetTrophy3,
                            trophyType = TrophyPlace.THIRD,
                        ),
                    )
                }
        }
}
