package app.rewards4

/**
 * Screen state for the rewards list. By default the list is empty, there is no banner and the
 * terms are hidden.
 */
data class ChallengeRewardsUiState(
    val rewards: List<RankingItemState> = emptyList(),
    val detail: String = "",
    val challengeRewardBanner: BannerState? = null,
    val showTerms: Boolean = false
)
