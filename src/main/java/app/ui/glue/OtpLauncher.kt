/*
 * Starts OTPActivity from the held Context. The OtpSource and the optional OtpRewardType go
 * straight into its createIntent factory, and a null reward type is passed on as null.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.SquadActionCallback
import com.selmenix.otp.OTPActivity
import app.tracking.OtpSource
import otpreward.OtpRewardType

class OtpLauncher(private val context: Context) : SquadActionCallback {
    override fun invoke(registrationType: OtpSource, type: OtpRewardType?) {
        val context = context
        context.startActivity(OTPActivity.createIntent(context, registrationType, type))
    }
}
