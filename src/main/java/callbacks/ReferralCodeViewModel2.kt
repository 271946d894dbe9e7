package callbacks

import onboarding.referral.ui.ReferralModel

/**
 * Reports the referral chosen on an onboarding step, so the flow can move on to the welcome screen.
 */
fun interface ReferralCodeViewModel2 {
    fun handleReferral(referralModel: ReferralModel)
}
