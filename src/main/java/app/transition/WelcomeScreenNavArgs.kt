/*
 * Carries a ReferralModel as the single navigation argument for the welcome screen.
 */
package app.transition

import onboarding.referral.ui.ReferralModel

data class WelcomeScreenNavArgs(val referralModel: ReferralModel)
