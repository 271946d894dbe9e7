package otp

import com.selmenix.otp.OTPPhoneCodeFragment

/** Confirms loading the recovered account: its token replaces this one's. */
class TokenUpdateAction(
    private val fragment: OTPPhoneCodeFragment,
    private val token: String,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyToken(token)
    }
}
