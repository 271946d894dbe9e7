package app.rewards4

interface RewardsStateHolder {
    /**
     * Exposes a LeaderboardViewModel.Factory under the name uiState.
     */
    val uiState: LeaderboardViewModel.Factory
}
