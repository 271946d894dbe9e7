package feednavigation

import com.selmenix.navigation.navigator.OTPRegistrationType
import com.selmenix.otp.model.OTPRewardType

/** Opens the phone-number (OTP) registration from the feed tab. */
fun interface OpenOtpFromFeed {
    operator fun invoke(registrationType: OTPRegistrationType, rewardType: OTPRewardType)
}
