/*
 * As a callable, closes the reward fragment's activity with RESULT_CANCELED and no result data.
 */
package com.selmenix.otp

import android.app.Activity

internal class OTPRewardCloseAction(
    private val fragment: OTPRewardFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().setResult(Activity.RESULT_CANCELED)
        fragment.requireActivity().finish()
    }
}
