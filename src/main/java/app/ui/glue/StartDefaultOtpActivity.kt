/*
 * Starts OTPActivity from the held Context with OtpSource.DEFAULT, passing the nullable reward
 * from ResultAction.handle to createIntent exactly as it arrives.
 */
package app.ui.glue

import android.content.Context
import app.callbacks.ResultAction
import otpreward.OtpRewardType
import app.tracking.OtpSource
import com.selmenix.otp.OTPActivity

class StartDefaultOtpActivity(private val context: Context) : ResultAction {
    override fun handle(reward: OtpRewardType?) {
        context.startActivity(
            OTPActivity.createIntent(
                context,
                OtpSource.DEFAULT,
                reward,
            ),
        )
    }
}
