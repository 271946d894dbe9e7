package referral

import android.view.View
import com.selmenix.onboarding.referralcode.ReferralCodeViewModel

/** Leaves the referral code step without a code, unless the view is disabled while loading. */
class SkipTextClickListener(private val model: ReferralCodeViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.isEnabled) model.skip()
    }
}
