/*
 * Performs the same launch as StartBanOtpActivity, behind BanOtpListener: it starts an OTPActivity
 * intent built with OtpSource.BAN and null from the held Context.
 */
package app.ui.glue

import android.content.Context
import app.tracking.OtpSource
import callback.BanOtpListener
import com.selmenix.otp.OTPActivity

class StartBanOtpFlow(private val context: Context) : BanOtpListener {
    override fun invoke() {
        context.startActivity(
            OTPActivity.createIntent(
                context,
                OtpSource.BAN,
                null,
            ),
        )
    }
}
