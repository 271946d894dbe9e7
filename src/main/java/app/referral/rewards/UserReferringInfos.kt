/*
 * Holds a user's referral profile; both counts default to Int.MIN_VALUE until set.
 */
package app.referral.rewards

data class UserReferringInfos (
    val publicID: String = "",
    val avatarUrl: String = "",
    val referredCount: Int = Int.MIN_VALUE,
    val referredClaim: Int = Int.MIN_VALUE,
)
