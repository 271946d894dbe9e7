package app.season

/**
 * Equality compares gift by identity, since the Reward subclasses define no equals.
 */
data class Step(
    val rank: Int,
    val isPremium: Boolean,
    val isClaim: Boolean,
    val unlockGoal: Int,
    val gift: Reward
) {
    /** The reward of a premium step; null on a free one. */
    val premium: Reward? get() = gift.takeIf { isPremium }
}
