/*
 * Adapts a referral lambda to ReferralCodeViewModel2 by forwarding each handled referral to it.
 */
package onboarding

import callbacks.ReferralCodeViewModel2
import onboarding.referral.ui.ReferralModel

class ReferralCallback(val onReferral: (ReferralModel) -> Unit) : ReferralCodeViewModel2 {
    override fun handleReferral(referralModel: ReferralModel) {
        onReferral.invoke(referralModel)
    }
}
