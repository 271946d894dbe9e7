package app.home

import app.tracking.OtpSource
import callbacks.SelectionCallback
import app.callbacks3.OtpRewardType

class DefaultOtpAction(
    private val onOpenOTP: (OtpSource, OtpRewardType?) -> Unit,
) : SelectionCallback {
    override fun onSelect(item: OtpRewardType?) {
        // Forwards the selected reward type, null included, under the default source.
        onOpenOTP(OtpSource.DEFAULT, item)
    }
}
