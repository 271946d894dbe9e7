/*
 * Adapts a two-argument OTP opener to a no-argument action that always passes OtpSource.BAN and a
 * null origin.
 */
package app.home

import app.callbacks2.OpenOtpAction
import app.tracking.OtpSource
import app.tracking.ProfileOrigin

class OtpBanOpener(
    val onOpenOTP: (OtpSource, ProfileOrigin?) -> Unit,
) : OpenOtpAction {
    override fun invoke() = onOpenOTP(OtpSource.BAN, null)
}
