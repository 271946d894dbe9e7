package league.ui2

/**
 * Claim state of a division step's rewards; Default when the division was never reached.
 */
enum class ClaimStatus { Default, Claimable, Claimed }
