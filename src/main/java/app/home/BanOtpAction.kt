/*
 * Adapts BanOtpListener to onOpenOTP, always passing OtpSource.BAN with no reward type.
 */
package app.home

import app.tracking.OtpSource
import callback.BanOtpListener
import otpreward.OtpRewardType

class BanOtpAction(
    private val onOpenOTP: (OtpSource, OtpRewardType?) -> Unit,
) : BanOtpListener {
    override fun invoke() {
        onOpenOTP(OtpSource.BAN, null)
    }
}
