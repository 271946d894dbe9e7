package app.ui.glue

import android.content.Context
import callbacks.SelectionCallback
import app.otp.model.OtpRewardType
import app.tracking.OtpSource
import com.selmenix.otp.OTPActivity

/**
 * Mirrors StartDefaultOtpActivity: source DEFAULT, and a nullable reward is forwarded unchanged.
 */
class StartDefaultOtpFlow(private val context: Context) : SelectionCallback {
    override fun invoke(reward: OtpRewardType?) {
        context.startActivity(
            OTPActivity.createIntent(
                context,
                OtpSource.DEFAULT,
                reward,
            ),
        )
    }
}
