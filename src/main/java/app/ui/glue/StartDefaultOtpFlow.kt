/*
 * Implements SelectionCallback by starting OTPActivity from the held Context.
 */
package app.ui.glue

import android.content.Context
import callbacks.SelectionCallback
import otpreward.OtpRewardType
import app.tracking.OtpSource
import com.selmenix.otp.OTPActivity

/**
 * Mirrors StartDefaultOtpActivity: source DEFAULT, and the reward is forwarded unchanged.
 */
class StartDefaultOtpFlow(private val context: Context) : SelectionCallback {
    /**
     * Here the reward parameter is non-null, so this path never hands null to createIntent, unlike
     * the nullable reward in the ResultAction variant.
     */
    override fun invoke(reward: OtpRewardType) {
        context.startActivity(
            OTPActivity.createIntent(
                context,
                OtpSource.DEFAULT,
                reward,
            ),
        )
    }
}
