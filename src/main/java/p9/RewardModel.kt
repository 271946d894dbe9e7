package p9

/** The weekly reward card of the profile: its state and the diamonds collected this week, if known. */
data class RewardModel(
    val rewardState: RewardState,
    val amount: Int?,
)
