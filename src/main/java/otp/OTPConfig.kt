package otp

import app.tracking.OtpSource
import otpreward.OtpRewardType

/**
 * What one OTPActivity run is for: its source, the reward that opened it, if any, and the value
 * of that reward to show (diamonds or level), null when the reward carries none.
 */
data class OTPConfig(
    val type: OtpSource,
    val rewardType: OtpRewardType?,
    val reward: Int?,
)
