package otp

import androidx.navigation.fragment.findNavController
import com.selmenix.otp.OTPPhoneCodeFragment

/** Leaves the code step for the one before it. */
class CloseFragmentAction(private val fragment: OTPPhoneCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
