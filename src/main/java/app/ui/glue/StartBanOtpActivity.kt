/*
 * On each no-argument invoke, starts OTPActivity from the held Context, building the intent with
 * OtpSource.BAN and a null third argument.
 */
package app.ui.glue

import android.content.Context
import app.callbacks2.VoidActionE
import app.tracking.OtpSource
import com.selmenix.otp.OTPActivity

class StartBanOtpActivity(private val context: Context) : VoidActionE {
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
