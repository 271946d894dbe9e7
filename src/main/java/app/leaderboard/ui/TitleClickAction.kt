/*
 * Zero-argument click callback that passes a featured item's id to onSelect.
 */
package app.leaderboard.ui

import app.leaderboard2.LeaderboardFeaturedItemUiState as LeaderboardFeaturedItem

class TitleClickAction(
    private val onSelect: (String) -> Unit,
    private val state: LeaderboardFeaturedItem,
) : () -> Unit {
    override fun invoke() {
        onSelect(state.id)
    }
}
