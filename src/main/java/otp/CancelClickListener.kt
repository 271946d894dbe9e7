package otp

import android.app.Activity
import android.view.View
import com.selmenix.otp.OTPPhoneFragment

/** Quit button of the phone step: the flow ends cancelled. */
class CancelClickListener(private val fragment: OTPPhoneFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireActivity().setResult(Activity.RESULT_CANCELED)
        fragment.requireActivity().finish()
    }
}
