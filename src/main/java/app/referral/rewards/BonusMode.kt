package app.referral.rewards

/**
 * State of the repeating bonus reward: nothing to claim yet, claimable, or a summary of what was earned.
 */
enum class BonusMode {
    DISABLED,
    CLAIM,
    SUMMARY
}
