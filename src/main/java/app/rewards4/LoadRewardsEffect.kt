/*
 * Suspending effect that loads the gifts for the view model's leaderboard. When any exist, it
 * updates the leaderboards cache for that leaderboard and sends a ShowGiftUnlock effect built from
 * the localized rewards title.
 */
package app.rewards4

import app.rewards7.RewardsUiMapper

class LoadRewardsEffect(
    private val viewModel: LeaderboardViewModel
) {

    suspend operator fun invoke() {
        val rewards = viewModel.leaderboardGiftManager.loadLeaderboard(viewModel.leaderboardId)
        // Returning early on an empty result means neither the cache update nor the effect
        // happens.
        if (rewards.isEmpty()) return
        viewModel.leaderboardsManager.leaderboardsCache.update(leaderboards.LeaderboardFinder(viewModel.leaderboardId))
        val string = viewModel.context.getString(com.selmenix.squad.R.string.leaderboards_rewards_title)
        viewModel.sendUiEffect(RewardsUiEffect.ShowGiftUnlock(RewardsUiMapper.buildRewardsState(string, rewards)))
    }
}
