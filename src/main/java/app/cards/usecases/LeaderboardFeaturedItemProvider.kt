/*
 * Wraps a LeaderboardItemMapper and hands it back unchanged through an internal property; only
 * code in the same module can construct it.
 */
package app.cards.usecases

import app.leaderboard5.LeaderboardItemMapper

class LeaderboardFeaturedItemProvider internal constructor(
    private val getLeaderboardFeaturedItemUiState: LeaderboardItemMapper,
) {
    internal val featuredItemUiState get() = getLeaderboardFeaturedItemUiState
}
