/*
 * Finishes the code step's host activity, ending the whole OTP flow.
 */
package otp

import com.selmenix.otp.OTPPhoneCodeFragment

/** Ends the OTP flow. */
class CloseActivityAction(private val fragment: OTPPhoneCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
