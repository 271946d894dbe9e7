package otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenix.squad.R

/** From the phone step to the code step, with the arguments OTPPhoneCodeFragmentArgs reads. */
data class ToOtpCodeAction(val phoneNumber: String, val requestId: String) : NavDirections {
    override val actionId: Int get() = R.id.toOtpCode

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("phoneNumber", phoneNumber)
            putString("requestId", requestId)
        }
}
