/*
 * Forwards a possibly null OtpRewardType to onOpenOTP with OtpSource.DEFAULT; a null value is
 * passed through as it is.
 */
package app.home

import app.tracking.OtpSource
import otpreward.OtpRewardType
import app.callbacks.ResultAction

class OtpCallback(
    private val onOpenOTP: (OtpSource, OtpRewardType?) -> Unit,
) : ResultAction {

    override fun handle(item: OtpRewardType?) {
        onOpenOTP(OtpSource.DEFAULT, item)
    }
}
