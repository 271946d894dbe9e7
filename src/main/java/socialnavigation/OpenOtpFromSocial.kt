package socialnavigation

import com.selmenix.navigation.navigator.OTPRegistrationType
import com.selmenix.otp.model.OTPRewardType

/** Opens the phone-number (OTP) registration from the social tab. */
fun interface OpenOtpFromSocial {
    operator fun invoke(registrationType: OTPRegistrationType, rewardType: OTPRewardType)
}
