/*
 * A callback that takes the OTP registration type and reward type; a lambda can implement it.
 */
package gamesnavigation

import com.selmenix.navigation.navigator.OTPRegistrationType
import com.selmenix.otp.model.OTPRewardType

fun interface OpenOtpFromGames {
    operator fun invoke(registrationType: OTPRegistrationType, rewardType: OTPRewardType)
}
