/*
 * Moves up one level in the code step's navigation graph through its NavController when invoked.
 */
package otp

import androidx.navigation.fragment.findNavController
import com.selmenix.otp.OTPPhoneCodeFragment

/** Back to the phone step. */
class NavigateUpAction(private val fragment: OTPPhoneCodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
