package app.leaderboard5

import account.sync.UserSync
import com.selmenix.squad.R
import app.rewards2.TrophyPlace
import leaderboards.LeaderboardsManager
import leaderboard.mapping.RankingType
import rewards.Reward

internal class RankingRewardsSource(
    private val userManager: UserSync,
    private val leaderboardManager: LeaderboardsManager,
) {

    fun getRankingRewards(rankingId: String, rankingType: RankingType): RewardWithTrophies? =
        when (rankingType) {
            // Region rankings take rewards from the user's league and use bundled trophy
            // drawables. The other branch uses trophy asset URLs instead.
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
                        trophy = R.drawable.ic_trophy_gold_small,
                        assetUrl = null,
                        trophyPlace = TrophyPlace.FIRST,
                    ),
                    second = TrophyModel(
                        trophy = R.drawable.ic_trophy_silver_small,
                        assetUrl = null,
                        trophyPlace = TrophyPlace.SECOND,
                    ),
                    third = TrophyModel(
                        trophy = R.drawable.ic_trophy_bronze_small,
                        assetUrl = null,
                        trophyPlace = TrophyPlace.THIRD,
                    ),
                )

            else ->
                leaderboardManager.findLeaderboard(rankingId)?.let { leaderboard ->
                    RewardWithTrophies(
                        rewards = leaderboard.rewards,
                        first = TrophyModel(
                            trophy = null,
                            assetUrl = leaderboard.assetTrophy1,
                            trophyPlace = TrophyPlace.FIRST,
                        ),
                        second = TrophyModel(
                            trophy = null,
                            assetUrl = leaderboard.assetTrophy2,
                            trophyPlace = TrophyPlace.SECOND,
                        ),
                        third = TrophyModel(
                            trophy = null,
                            assetUrl = leaderboard.assetTrophy3,
                            trophyPlace = TrophyPlace.THIRD,
                        ),
                    )
                }
        }
}
