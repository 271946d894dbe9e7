package p9

/** State of the weekly reward card of the profile. */
enum class RewardState {
    EMPTY,
    REWARD_CLAIMED,
    REWARD_NOT_CLAIMED,
    BET_NOT_PLACED,
}
