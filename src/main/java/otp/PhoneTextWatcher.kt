/*
 * Runs the phone step's number validation again each time the field's text settles after an edit.
 */
package otp

import android.text.Editable
import android.text.TextWatcher
import com.selmenix.otp.OTPPhoneFragment
import databinding.OTPPhoneBinding

/** Checks the number again after each edit. */
class PhoneTextWatcher(
    private val fragment: OTPPhoneFragment,
    private val binding: OTPPhoneBinding,
) : TextWatcher {
    /**
     * The two earlier callbacks do nothing; validation waits for afterTextChanged, when the edited
     * text is final.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.validatePhoneNumber(binding)
    }
}
