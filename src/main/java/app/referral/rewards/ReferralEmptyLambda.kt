/*
 * Shared no-op callback object: invoking it does nothing and returns Unit.
 */
package app.referral.rewards

object ReferralEmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
