/*
 * On a tap, submits the typed referral code when both the input and the tapped view are enabled;
 * otherwise it shakes the add button.
 */
package onboarding.referral.ui

import android.view.View
import app.ui4.playShake
import com.selmenix.common.customviews.text
import com.selmenix.onboarding.referralcode.ReferralCodeViewModel
import databinding.ReferralCodeBinding

class ApplyReferralClickListener(
    val binding: ReferralCodeBinding,
    val viewModel: ReferralCodeViewModel
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.referralCodeInput.isEnabled && view.isEnabled) {
            // Uses a NO_BODY ReferralModel when the view model holds none.
            viewModel.submitReferralCode(
                binding.referralCodeInput.text,
                viewModel.referralModel ?: ReferralModel(ReferralType.NO_BODY)
            )
        } else {
            binding.btnAddReferral.playShake()
        }
    }
}
