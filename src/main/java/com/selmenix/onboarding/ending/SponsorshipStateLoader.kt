/*
 * Builds the welcome content shown after joining through a friend's referral, naming that referrer
 * in the subtitle and showing a bundled success drawable.
 */
package com.selmenix.onboarding.ending

import android.content.Context
import com.selmenix.squad.R
import onboarding.referral.ui.ReferralModel
import app.transition.WelcomeUi

class SponsorshipStateLoader(
    private val context: Context,
    private val referralModel: ReferralModel,
) : suspend (WelcomeUi) -> WelcomeUi {
    override suspend fun invoke(model: WelcomeUi): WelcomeUi {
        val title = context.getString(R.string.common_well_done)
        // The referrer's name fills the format argument of the subtitle string resource.
        val text = context.getString(R.string.welcome_sponsorship_subtitle, referralModel.name)
        return WelcomeUi(
            title = title,
            subtitle = text,
            imgRes = R.drawable.welcome_ic_sponsor_success,
        )
    }
}
