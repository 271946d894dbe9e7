package app.competition.ui

/**
 * Claim state of a division's rewards.
 */
enum class ClaimState { Claimable, Claimed, NotClaimable }
