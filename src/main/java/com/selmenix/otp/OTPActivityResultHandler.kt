/*
 * Turns each FinishActivityWithType event from the OTP activity view model into a RESULT_OK
 * result. The result intent carries the event's type under "OTP_EXTRA_TYPE", and the activity is
 * then finished.
 */
package com.selmenix.otp

import android.app.Activity
import android.content.Intent

internal class OTPActivityResultHandler(
    private val activity: OTPActivity,
) : (OTPActivityViewModel.ViewModelEvent) -> Unit {

    override fun invoke(event: OTPActivityViewModel.ViewModelEvent) {
        when (event) {
            is OTPActivityViewModel.ViewModelEvent.FinishActivityWithType -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "OTP_EXTRA_TYPE",
                            event.type,
                        )
                    },
                )
                // Finishing comes after setResult so that the result with its extra is what the
                // caller receives.
                activity.finish()
            }
        }
    }
}
