package leaguenavigation

import com.selmenix.navigation.navigator.OTPRegistrationType
import com.selmenix.otp.model.OTPRewardType

/** Opens the phone verification (OTP) from the league tab. */
fun interface OpenOtpFromLeague {
    operator fun invoke(registrationType: OTPRegistrationType, rewardType: OTPRewardType)
}
