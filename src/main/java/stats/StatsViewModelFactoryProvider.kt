package stats

import leaderboardstats.LeaderboardStatsViewModel

/** Entry point of the activity component that hands out the leaderboard stats view model factory. */
interface StatsViewModelFactoryProvider {
    fun leaderboardStatsViewModelFactory(): LeaderboardStatsViewModel.LeaderboardStatsViewModelFactory
}
