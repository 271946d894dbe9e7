/*
 * Forwards a selected OtpRewardType unchanged to onOpenOTP, tagging the request with
 * OtpSource.DEFAULT.
 */
package app.home

import app.tracking.OtpSource
import callbacks.SelectionCallback
import otpreward.OtpRewardType

class DefaultOtpAction(
    private val onOpenOTP: (OtpSource, OtpRewardType?) -> Unit,
) : SelectionCallback {
    override fun invoke(item: OtpRewardType) {
        onOpenOTP(OtpSource.DEFAULT, item)
    }
}
