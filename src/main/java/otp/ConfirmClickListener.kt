package otp

import android.view.View
import com.selmenix.otp.OTPPhoneFragment
import databinding.OTPPhoneBinding

/** Submit button of the phone step: sends the shown country code with the typed number. */
class ConfirmClickListener(
    private val fragment: OTPPhoneFragment,
    private val binding: OTPPhoneBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.submitPhone("${binding.tvCountryCode.text}${binding.etPhone.text}")
    }
}
