package app.leaderboard.ui

/**
 * UI state for the first three podium places.
 *
 * @property first  UI state for the 1st place participant.
 * @property second UI state for the 2nd place participant.
 * @property third  UI state for the 3rd place participant.
 */
data class PodiumState(
    val first: UserPodiumUiState? = null,
    val second: UserPodiumUiState? = null,
    val third: UserPodiumUiState? = null,
)
