package app.bag.ui

import android.app.Activity
import app.tracking.OtpSource
import com.selmenix.otp.OTPActivity

/** The friends page's OTP navigator: opens the phone-number (OTP) screen from the given activity. */
class ViewModelFactory {
    fun openOtp(activity: Activity) {
        activity.startActivity(OTPActivity.createIntent(activity, OtpSource.DEFAULT, null))
    }
}
